/*
 * Converts the user's available points through milletUpdate. onResume refreshes the balance each
 * time the screen returns, and the userInfo reply stores it in millet and shows it. onClick checks
 * the typed amount against that value before sending it, and a successful reply closes the screen.
 */
package com.velriria.shelan.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cicue.tools.FindView;
import com.cicue.tools.Toasts;
import com.velriria.shelan.R;
import com.velriria.shelan.api.API;
import com.velriria.shelan.api.DataListener;
import com.velriria.shelan.base.BaseActivity;

import org.apache.commons.lang.StringUtils;
import org.json.JSONObject;

/**
 * 界面Class
 */
public class SJifenzhuanhuanActivity extends BaseActivity implements View.OnClickListener,DataListener{
	private Context context=null;
	TextView milletTv;
	TextView tixianMilletTv;
	TextView tixianTv;
	/**
	 * Available points taken from use_millet. The value stays 0 until the user-info reply arrives,
	 * so any amount above zero submitted before then is refused.
	 */
	int millet=0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_s_jifenzhuanhuan);
		context=this;
		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
		API.getUserBindBankCard(context, this, true);
		API.userInfo(context, this, true);
	}
    
	private void initViews(){
		findViewById(R.id.public_title_back).setOnClickListener(this);
		findViewById(R.id.public_title_back_title).setOnClickListener(this);
		findViewById(R.id.tixian_btn).setOnClickListener(this);
		milletTv=FindView.byId(getWindow(), R.id.millet_tv);
		tixianMilletTv=FindView.byId(getWindow(), R.id.tixianjifen_et);
		tixianTv=FindView.byId(getWindow(), R.id.tixian_btn);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.public_title_back:
		case R.id.public_title_back_title:
			finish();
			break;
		case R.id.tixian_btn:
			String millet=tixianMilletTv.getText().toString().trim();
			// The checks run in this order: non-blank, non-zero, then no larger than millet. For
			// example, with 120 available, "150" is refused and "120" is sent exactly as typed.
			if(StringUtils.isBlank(millet)){
				Toasts.show(context, "请输入转换积分");
				return;
			}
			// Any zero, "00" too, is rejected here.
			if(Integer.parseInt(millet)==0){
				Toasts.show(context, "转换积分需大于0");
				return;
			}
			if(Integer.parseInt(millet)>this.millet){
				Toasts.show(context, "当前最多可转换"+this.millet);
				return;
			}
			API.milletUpdate(context, this, true, millet);
			break;
		}
		
	}
	
	/**
	 * 异步回调
	 */
	@Override
	public void onSuccess(String rsp, String tag) {
		if(StringUtils.equals(tag, "userInfo")){
			JSONObject job = getJsonObject(rsp);
			if(job==null){return;}
			if(StringUtils.equals(job.optString("code",""), "200")){
				JSONObject job1 = getJsonObject(job, "result");
				JSONObject job2 = getJsonObject(job1, "user");
			    // A missing use_millet counts as "0".
			    String use_millet=job2.optString("use_millet","0");
			    millet=Integer.parseInt(use_millet);
			    milletTv.setText(use_millet);
			}else{
				Toasts.show(context, job.optString("msg", ""));
			}
		}
		// On success the screen closes, so the next visit fetches a fresh balance in onResume.
		if(StringUtils.equals(tag, "milletUpdate")){
			JSONObject job = getJsonObject(rsp);
			if(job==null){return;}
			if(StringUtils.equals(job.optString("code",""), "200")){
				Toasts.show(context, "积分转换成功！");
				finish();
			}else{
				Toasts.show(context,job.optString("msg", ""));
			}
		}
	}
	@Override
	public void onFail(Exception ex, String tag) {
		// A failure only shows a toast, and both the balance and the typed amount remain.
		Toasts.show(context, "请求失败，请稍后再试");
	}
}
