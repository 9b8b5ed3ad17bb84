/*
 * Lets the user bind a bank card. onCreate asks for the card already on file and fills the form
 * from it. The send button requests an SMS code for the entered phone number and starts a
 * 60-second countdown. Submit checks the fields and posts them with the code. onSuccess handles
 * all three replies and picks a branch by tag. The countdown is a Runnable posted once a second on
 * handler: issending blocks new code requests while it runs, and onDestroy removes it.
 */
package com.velriria.shelan.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.cicue.tools.Toasts;
import com.velriria.shelan.R;
import com.velriria.shelan.api.API;
import com.velriria.shelan.api.DataListener;
import com.velriria.shelan.base.BaseActivity;
import com.velriria.shelan.utils.Tools;

import org.apache.commons.lang.StringUtils;
import org.json.JSONObject;

/**
 * 银行卡管理
 */
public class SYinhangkaActivity extends BaseActivity implements View.OnClickListener, DataListener {

	TextView cardnameTv, nameTv, numberTv, phoneTv, vercodeTv, sendTv;

	boolean issending = false, xieyi = false;
	/**
	 * Seconds left on the countdown. Each successful send resets it to 60.
	 */
	int time = 60;

	/**
	 * Created during activity construction, so it is bound to the main looper and the runnable may
	 * update sendTv.
	 */
	Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_s_yinhangka);

		cardnameTv = findViewById(R.id.cardname_et);
		nameTv = findViewById(R.id.name_et);
		numberTv = findViewById(R.id.number_et);
		phoneTv = findViewById(R.id.phone_et);
		vercodeTv = findViewById(R.id.yanzhengma_et);
		sendTv = findViewById(R.id.send_tv);
		sendTv.setOnClickListener(this);

		findViewById(R.id.public_title_back).setOnClickListener(this);
		findViewById(R.id.public_title_back_title).setOnClickListener(this);
		findViewById(R.id.submit_btn).setOnClickListener(this);
		
		API.getUserBindBankCard(context, this, true);
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes any pending tick so the countdown stops touching views after the activity is
		// destroyed.
		handler.removeCallbacks(runnable);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.public_title_back:
		case R.id.public_title_back_title:
			finish();
			break;
		case R.id.send_tv:
			// While the countdown runs, taps do nothing, with no request and no toast. The phone
			// number is checked untrimmed here but trimmed on submit.
			if (!issending){
				if (Tools.isNotMobileNo(phoneTv.getText().toString())) {
					Toasts.show(context, "请输入正确手机号码");
				} else {
					API.sendCode(context, this, true, phoneTv.getText().toString(), "4");
				}
			}
			break;
		case R.id.submit_btn:
			String bank = cardnameTv.getText().toString().trim();
			String name = nameTv.getText().toString().trim();
			String number = numberTv.getText().toString().trim();
			String phone = phoneTv.getText().toString().trim();
			String vercode = vercodeTv.getText().toString().trim();
			
			// Checks run in form order. The first failure shows its toast and returns, so the user
			// sees one message at a time and no request is sent.
			if (StringUtils.isEmpty(bank)) {
				Toasts.show(context, "请输入开户银行");
				return;
			}
			if (StringUtils.isEmpty(name)) {
				Toasts.show(context, "请输入用户姓名");
				return;
			}
			if (StringUtils.isEmpty(number)) {
				Toasts.show(context, "请输入银行卡号");
				return;
			}
			if (Tools.isNotMobileNo(phone)) {
				Toasts.show(context, "请输入正确手机号码");
				return;
			}
			if (StringUtils.isEmpty(vercode)) {
				Toasts.show(context, "请输入验证码");
				return;
			}
			
			API.bindBankCard(this, this, true, phone, bank, name, number, vercode);
			
			break;
		default:
			break;
		}
	}

	
	@Override
	public void onSuccess(String data, String tag) {
		// Drops any prefix before the first "{"; a reply with no "{" keeps only its last character,
		// which fails to parse.
		data = StringUtils.substring(data, data.indexOf("{"));
		if (StringUtils.equals(tag, "sendCode")) {
			JSONObject json = getJsonObject(data);
			if (json == null)
				return;
			if (StringUtils.equals(json.optString("code", ""), "200")) {
				time = 60;
				sendTv.setText(time + "S");
				Toasts.show(context, "验证码发送成功，请注意查收");
				// Removing before posting keeps a second successful reply from starting a second
				// chain, which would count down twice per second.
				handler.removeCallbacks(runnable);
				handler.postDelayed(runnable, 1000);
				issending = true;
			} else {
				Toasts.show(context, json.optString("msg", ""));
			}
		}

		if(StringUtils.equals(tag, "getUserBindBankCard")){
			JSONObject json = getJsonObject(data);
			if(json == null)
				return;
			
			if (StringUtils.equals(json.optString("code", ""), "200")) {
				// A missing result or info object returns silently. optString gives "" for absent
				// keys, which clears that field.
				JSONObject result = getJsonObject(getJsonObject(json, "result"), "info");
				if(result == null)
					return;
				
				String car_phone = result.optString("car_phone");
				String car_name = result.optString("car_name");
				String car_fullname = result.optString("car_fullname");
				String car_number = result.optString("car_number");
			
				phoneTv.setText(car_phone);
				cardnameTv.setText(car_name);
				nameTv.setText(car_fullname);
				numberTv.setText(car_number);
			}
		}
		
		if(StringUtils.equals(tag, "bindBankCard")){
			JSONObject json = getJsonObject(data);
			if(json == null)
				return;
			
			if (StringUtils.equals(json.optString("code", ""), "200")) {
				Toasts.show(context, "银行卡绑定成功！");
				// The screen closes only on success. A failure keeps the form filled so the user
				// can retry.
				finish();
			} else {
				Toasts.show(context, json.optString("msg", ""));
			}
		}
		
	}

	
	@Override
	public void onFail(Exception e, String tag) {
		Toasts.show(context, "请求失败，请稍后再试");
	}

	// 验证码倒计时，每秒刷新一次
	Runnable runnable = new Runnable() {
		@Override
		public void run() {
			time--;
			sendTv.setText(time + "S");
			if (time == 0) {
				issending = false;
				sendTv.setText("获取验证码");
			} else {
				handler.postDelayed(this, 1000);
			}
		}
	};
}
