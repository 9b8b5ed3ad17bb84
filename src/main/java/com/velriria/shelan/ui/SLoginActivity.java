/*
 * Sign-in screen: the login button checks that the phone and password are not empty, then calls
 * API.login. onSuccess stores the returned user id in UserCenter, opens SMainActivity and closes
 * this screen. Two links open registration and password recovery, and the back key must be pressed
 * twice within two seconds to end the process.
 */
package com.velriria.shelan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.cicue.tools.Toasts;
import com.velriria.shelan.R;
import com.velriria.shelan.UserCenter;
import com.velriria.shelan.api.API;
import com.velriria.shelan.api.DataListener;
import com.velriria.shelan.base.BaseActivity;

import org.apache.commons.lang.StringUtils;
import org.json.JSONObject;

/**
 * 界面Class
 */
public class SLoginActivity extends BaseActivity implements View.OnClickListener,DataListener{
	TextView phoneTv;
	TextView passwordTv;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_s_login);
		findViewById(R.id.register_tv).setOnClickListener(this);
		findViewById(R.id.login_btn).setOnClickListener(this);
		findViewById(R.id.forgotpassword_tv).setOnClickListener(this);
		phoneTv=findViewById(R.id.phone_et);
		passwordTv=findViewById(R.id.password_et);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
    
	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
		case R.id.register_tv:
			intent.setClass(context, SRegisterActivity.class);
			startActivity(intent);
			break;
		case R.id.login_btn:
			String phone=phoneTv.getText().toString().trim();
			String password=passwordTv.getText().toString().trim();
			// The only check is for emptiness after trimming, with no format check on the phone
			// number.
			if(StringUtils.isEmpty(phone)){
				Toasts.show(context,"手机号码不能为空");
				return;
			}
			if(StringUtils.isEmpty(password)){
				Toasts.show(context,"密码不能为空");
				return;
			}
			API.login(context, this, true, phone, password);
			break;
		case R.id.forgotpassword_tv:
			intent.setClass(this, SForgetPasswordActivity.class);
			startActivity(intent);
			break;
		}
	}
	
	/**
	 * 异步回调
	 */
	@Override
	public void onSuccess(String response, String tag) {
		// Drops any text before the first brace; a response with no brace keeps only its last
		// character, which fails to parse and is shown as a failed request.
		JSONObject job = getJsonObject(StringUtils.substring(response, response.indexOf("{"), response.length()));
		// An unparseable reply is passed to onFail, which gives the same toast as a network
		// failure.
		if(job==null){onFail(null, tag);return;}
		if(StringUtils.equals(job.optString("code",""), "200")){
			JSONObject jobResult=getJsonObject(job, "result");
			JSONObject jobUser=getJsonObject(jobResult, "user");
			// The id comes from result.user.use_id and is stored before SMainActivity starts.
			UserCenter.setId(jobUser.optString("use_id"));
			Intent intent = new Intent();
			intent.setClass(context, SMainActivity.class);
			startActivity(intent);
			finish();
		}else{
			Toasts.show(context,job.optString("msg", ""));
		}
	}
	
	@Override
	public void onFail(Exception ex, String tag) {
		Toasts.show(context, "请求失败，请稍后再试");
		
	}
	/**
	 * Time of the last back press that showed the exit toast. It starts at 0, so the first press
	 * always shows the toast.
	 */
	private long mExitTime;   
	@Override  
	public boolean onKeyDown(int keyCode, KeyEvent event) {  
	    if(keyCode == KeyEvent.KEYCODE_BACK){  
	        // For example, after a toast at 10000 ms, a press at 11500 ms (1500 apart) exits,
	        // while a press at 12500 ms (2500 apart) shows the toast again and restarts the
	        // window.
	        if((System.currentTimeMillis()-mExitTime) > 2000){  
	            Toasts.show(context, "再按一次退出程序");  
	            mExitTime = System.currentTimeMillis();  
	        }else{  
	            finish();  
	            System.exit(0);  
	        }  
	        return true;  
	    }  
	    // Other keys return false without calling super, so the superclass's default key handling
	    // is never reached.
	    return false;  
	}  
}
