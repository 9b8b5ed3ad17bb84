/*
 * Resets a password by phone number. The send label requests an SMS code; on a "200" reply it
 * starts a once-per-second countdown on that same label, which blocks new requests until it
 * reaches zero. Submit checks the phone, new password and code locally, then calls
 * API.updatePassword and closes the screen on success. The issending flag, the time counter and
 * the runnable are shared by the click handler, the reply handler and the handler loop. onDestroy
 * drops any pending tick.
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

public class SForgetPasswordActivity extends BaseActivity implements View.OnClickListener, DataListener {
    TextView phoneTv;
    TextView vercodeTv;
    TextView sendTv;
    TextView passwordTv;
    /**
     * True from a successful send until the countdown ends. While it is true, taps on the send
     * label do nothing.
     */
    boolean issending = false;
    boolean xieyi = false;
    /**
     * Seconds left on the countdown. It is reset to 60 on each successful send.
     */
    int time = 60;
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s_forgetpassword);
        phoneTv = findViewById(R.id.phone_et);
        vercodeTv = findViewById(R.id.yanzhengma_et);
        sendTv = findViewById(R.id.send_tv);
        sendTv.setOnClickListener(this);
        passwordTv = findViewById(R.id.password_et);
        findViewById(R.id.public_title_back).setOnClickListener(this);
        findViewById(R.id.public_title_back_title).setOnClickListener(this);
        findViewById(R.id.submit_btn).setOnClickListener(this);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes any pending countdown tick, so the runnable does not run against this activity
        // after it has been destroyed.
        handler.removeCallbacks(runnable);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.public_title_back:
            case R.id.public_title_back_title:
                finish();
                break;
            case R.id.send_tv:
                // Checks the untrimmed field text here, whereas submit trims it first.
                if (!issending){
                    if(Tools.isNotMobileNo(phoneTv.getText().toString())){
                        Toasts.show(context, "请输入正确手机号码");
                        return;
                    }
                    API.sendCode(context, this, true, phoneTv.getText().toString(), "2");
                }
                break;
            case R.id.submit_btn:
                String phone = phoneTv.getText().toString().trim();
                String pass = passwordTv.getText().toString().trim();
                String code = vercodeTv.getText().toString().trim();
                if(Tools.isNotMobileNo(phone)){
                    Toasts.show(context, "请输入正确手机号码");
                    return;
                }
                if(StringUtils.isEmpty(pass)){
                    Toasts.show(context, "请输入新密码");
                    return;
                }
                if(StringUtils.isEmpty(code)){
                    Toasts.show(context, "请输入验证码");
                    return;
                }
                // The trimmed new password is passed for both password arguments; the screen has
                // only one password field.
                API.updatePassword(this, this, true,pass, pass, "1", code, phone);
                break;
        }
    }

    @Override
    public void onSuccess(String data, String method) {
        // Drops anything before the first "{" so the JSON parses. Data with no "{" keeps only its
        // last character, which fails to parse.
        String result = StringUtils.substring(data, data.indexOf("{"));
        if (StringUtils.equals(method, "sendCode")) {
            JSONObject json = getJsonObject(result);
            if (json == null)
                return;
            String code = json.optString("code", "");
            if (StringUtils.equals(code, "200")) {
                // Restarts from 60 and shows "60S" at once. Removing callbacks first stops an
                // earlier tick from running alongside the new one, which would count down twice
                // per second.
                time = 60;
                sendTv.setText(time + "S");
                Toasts.show(context, "验证码发送成功，请注意查收");
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, 1000);
                issending = true;
            } else {
                Toasts.show(context, json.optString("msg", ""));
            }
        }
        if (StringUtils.equals(method, "updatePassword")) {
            JSONObject json = getJsonObject(result);
            if (json == null)
                return;
            String code = json.optString("code", "");
            if (StringUtils.equals(code, "200")) {
                Toasts.show(context, "密码找回成功！");
                finish();
            } else {
                Toasts.show(context, json.optString("msg", ""));
            }
        }
    }

    @Override
    public void onFail(Exception e, String method) {
        Toasts.show(context, "请求失败，请稍后再试");
    }

    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            // Each tick lowers time by one and reposts itself a second later. For example, 60
            // becomes 59 after the first second; after 60 ticks time is 0, the flag clears and the
            // label returns to its send text.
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
