/*
 * Lets the user request a withdrawal of points to a bound bank card. onResume asks for the bound
 * card and the user's info each time the screen returns, so coming back from SYinhangkaActivity
 * refreshes both. onSuccess stores the results in cardIsExist and millet and updates the labels
 * and the button color. onClick checks the entered amount against that state before calling
 * submitPutForward, and a successful reply closes the screen.
 */
package com.velriria.shelan.ui;

import android.content.Context;
import android.content.Intent;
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
public class SJifentixianActivity extends BaseActivity implements View.OnClickListener,DataListener{
	private Context context=null;
	TextView milletTv;
	TextView yinhangkaTv;
	TextView tixianMilletTv;
	TextView tixianTv;
	/**
	 * Points available to withdraw, taken from use_millet in the user-info reply. It is 0 until
	 * that reply arrives, so any positive amount is refused before then.
	 */
	int millet=0;
	/**
	 * Becomes true only after a card reply that has both a card name and a card number, and each
	 * card reply first resets it to false.
	 */
	boolean cardIsExist=false;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_s_jifentixian);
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
		findViewById(R.id.yinhangka_layout).setOnClickListener(this);
		findViewById(R.id.tixian_btn).setOnClickListener(this);
		milletTv=FindView.byId(getWindow(), R.id.millet_tv);
		yinhangkaTv=FindView.byId(getWindow(), R.id.yinhangka_tv);
		tixianMilletTv=FindView.byId(getWindow(), R.id.tixianjifen_et);
		tixianTv=FindView.byId(getWindow(), R.id.tixian_btn);
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.public_title_back:
		case R.id.public_title_back_title:
			finish();
			break;
		case R.id.yinhangka_layout:
			intent.setClass(context, SYinhangkaActivity.class);
			startActivity(intent);
			break;
		case R.id.tixian_btn:
			String millet=tixianMilletTv.getText().toString().trim();
			// The checks run in this order: bound card, non-blank amount, non-zero amount, then an
			// amount no larger than the balance. The first check that fails shows its toast and
			// stops.
			if(!cardIsExist){
				Toasts.show(context, "请绑定银行卡号");
				return;
			}
			if(StringUtils.isBlank(millet)){
				Toasts.show(context, "请输入提现积分");
				return;
			}
			// Any zero, "00" too, is rejected here.
			if(Integer.parseInt(millet)==0){
				Toasts.show(context, "提现积分需大于0");
				return;
			}
			// For example, with millet at 500, entering 600 shows the 500 limit, while 500 passes
			// and is sent exactly as typed.
			if(Integer.parseInt(millet)>this.millet){
				Toasts.show(context, "当前最多可提现"+this.millet);
				return;
			}
			API.submitPutForward(context, this, true, millet, "1");
			break;
		}
		
	}
	
	/**
	 * 异步回调
	 */
	@Override
	public void onSuccess(String rsp, String tag) {
		if(StringUtils.equals(tag, "getUserBindBankCard")){
			cardIsExist=false;
			JSONObject job = getJsonObject(rsp);
			if(job==null){return;}
			if(StringUtils.equals(job.optString("code",""), "200")){
				JSONObject job1 = getJsonObject(job, "result");
				JSONObject job2 = getJsonObject(job1, "info");
				// A reply without result.info leaves the card unbound and the button color
				// unchanged.
				if(job2==null){return;}
			    String banka_name=job2.optString("car_name");
			    String card_num=job2.optString("car_number");
				if(StringUtils.isNotBlank(banka_name)&&StringUtils.isNotBlank(card_num)){
					yinhangkaTv.setText(banka_name+"  "+hideCardNo(card_num));
					cardIsExist=true;
					tixianTv.setBackgroundColor(getResources().getColor(R.color.s_green));
				}else{
					tixianTv.setBackgroundColor(getResources().getColor(R.color.s_gray_btn));
				}
			}else{
				Toasts.show(context, job.optString("msg", ""));
				tixianTv.setBackgroundColor(getResources().getColor(R.color.s_gray_btn));
			}
		}
		if(StringUtils.equals(tag, "userInfo")){
			JSONObject job = getJsonObject(rsp);
			if(job==null){return;}
			if(StringUtils.equals(job.optString("code",""), "200")){
				JSONObject job1 = getJsonObject(job, "result");
				JSONObject job2 = getJsonObject(job1, "user");
			    // The balance defaults to "0" when the field is missing.
			    String use_millet=job2.optString("use_millet","0");
			    millet=Integer.parseInt(use_millet);
			    milletTv.setText(use_millet);
			}else{
				Toasts.show(context, job.optString("msg", ""));
			}
		}
		if(StringUtils.equals(tag, "submitPutForward")){
			JSONObject job = getJsonObject(rsp);
			if(job==null){return;}
			if(StringUtils.equals(job.optString("code",""), "200")){
				Toasts.show(context, "积分提现申请成功！");
				finish();
			}else{
				Toasts.show(context,job.optString("msg", ""));
			}
		}
	}
	/**
	 * 方法描述：隐藏卡号，仅保留前四位和后四位，中间用*代替
	 * @param cardNo 卡号
	 * @return 隐藏后的卡号
	 */
	public static String hideCardNo(String cardNo){
		// Null or blank input is returned as given.
		if(StringUtils.isBlank(cardNo)){
			return cardNo;
		}
		int len=cardNo.length();
		 StringBuffer s=new StringBuffer();
		 for(int i = 0; i < len; i++) {
			 // Masks every character from index 4 up to len-5. For example, "1234567890123456" (16
			 // characters) becomes "1234********3456", and a number of 8 characters or fewer is
			 // not masked at all.
			 if(i>=4&&i<len-4){
				 	s.append("*");
			 }else{
				 s.append(cardNo.charAt(i));
			 }
		 }
		 return s.toString();
	}
	@Override
	public void onFail(Exception ex, String tag) {
		// A failed call only shows a toast, and the card state, balance and labels keep their
		// previous values.
		Toasts.show(context, "请求失败，请稍后再试");
	}
}
