/*
 * Resets the password with an SMS code. On opening it asks for the user's info so the phone field
 * is filled from the server. Sending a code and the 60-second countdown work through the same
 * Handler and Runnable pair, with "3" as the purpose argument. Submit checks the phone, code and
 * password, then sends updatePassword. When that succeeds it calls UserCenter.exit and closes.
 * Replies are routed by tag in onSuccess.
 */
package com.velriria.shelan.ui;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.cicue.tools.Toasts;
import com.velriria.shelan.R;
import com.velriria.shelan.UserCenter;
import com.velriria.shelan.api.API;
import com.velriria.shelan.api.DataListener;
import com.velriria.shelan.base.BaseActivity;
import com.velriria.shelan.utils.Tools;

import org.apache.commons.lang.StringUtils;
import org.json.JSONObject;

public class SResetPasswordActivity extends BaseActivity implements View.OnClickListener,DataListener{

    TextView phoneTv,vercodeTv,passwordTv;
    TextView sendTv;
    /**
     * True during the countdown; it blocks further code requests.
     */
    boolean issending = false;
    boolean xieyi = false;
    int time = 60;
    Handler handler = new Handler();
    /**
     * Ticks once a second from time down to 0, then restores the button text and unlocks sending
     * without reposting.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            time--;
            sendTv.setText(time+"S");
            if (time==0){
                issending = false;
                sendTv.setText("获取验证码");
            }else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s_resetpassword);
        phoneTv = findViewById(R.id.phone_et);
        vercodeTv = findViewById(R.id.yanzhengma_et);
        sendTv = findViewById(R.id.send_tv);
        sendTv.setOnClickListener(this);
        passwordTv = findViewById(R.id.password_et);
        findViewById(R.id.public_title_back).setOnClickListener(this);
        findViewById(R.id.public_title_back_title).setOnClickListener(this);
        findViewById(R.id.submit_btn).setOnClickListener(this);
        // Runs at creation; the "userInfo" branch of onSuccess puts the returned phone into
        // phoneTv.
        API.userInfo(context, this, true);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any queued tick so the countdown stops after destruction.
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
                if (!issending){
                    if(Tools.isNotMobileNo(phoneTv.getText().toString())) {
                        Toasts.show(context, "请输入正确手机号码");
                        break;
                    }
                    // Sends the raw field text; submit trims its values, but this call does not.
                    API.sendCode(context, this, true, phoneTv.getText().toString(),"3");
                }
                break;
            case R.id.submit_btn:
                String phone = phoneTv.getText().toString().trim();
                String password = passwordTv.getText().toString().trim();
                String code = vercodeTv.getText().toString().trim();
                // Order of checks: phone, then code, then password. Each failure toasts and
                // returns before any request.
                if(Tools.isNotMobileNo(phone)){
                    Toasts.show(context, "请输入正确手机号码");
                    return;
                }

                if (StringUtils.isEmpty(code)) {
                    Toasts.show(context, "请输入验证码");
                    return;
                }
                if (StringUtils.isEmpty(password)) {
                    Toasts.show(context, "请输入新密码");
                    return;
                }
                // The same password fills both password arguments, so there is no separate
                // confirmation field; "2" and the code and phone follow.
                API.updatePassword(this,SResetPasswordActivity.this,true,password,password,"2",code,phone);
                break;
        }

    }

    @Override
    public void onSuccess(String result, String tag) {
        // Keeps the reply from the first "{". A reply without one keeps only its last character,
        // which fails to parse.
        String results = StringUtils.substring(result, result.indexOf("{"));

        if (StringUtils.equals(tag, "sendCode")) {
            JSONObject jsonObject = getJsonObject(results);
            if (jsonObject == null) {
                return;

            }
            if (StringUtils.equals(jsonObject.optString("code", ""), "200")) {
                time=60;
                sendTv.setText(time+"S");
                Toasts.show(context,"验证码发送成功，请注意查收");
                // Clearing queued ticks before posting keeps only one countdown chain, even after
                // repeated confirmations.
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, 1000);
                issending = true;
            }else Toasts.show(context,jsonObject.optString("msg",""));

        }
        if (StringUtils.equals(tag, "updatePassword")) {
            JSONObject jsonObject = getJsonObject(results);
            if (jsonObject == null) {
                return;

            }
            if (StringUtils.equals(jsonObject.optString("code", ""), "200")) {

                Toasts.show(context,"重置密码成功！");
                // Runs only after a "200" reply to the reset request, just before the screen
                // closes.
                UserCenter.exit();
                finish();

            }else Toasts.show(context,jsonObject.optString("msg",""));

        }
        if (StringUtils.equals(tag, "userInfo")) {
            JSONObject jsonObject = getJsonObject(results);
            if (jsonObject == null) {
                return;
            }
            // 正常请求
            if (StringUtils.equals(jsonObject.optString("code", ""), "200")) {
                // 接口请求成功返回——获取基本信息
                JSONObject resultObj = getJsonObject(jsonObject, "result");
                // The phone sits at result.user.use_phone. Setting it overwrites whatever the user
                // typed if this reply arrives later.
                JSONObject userObj = getJsonObject(resultObj, "user");
                String ph = userObj.optString("use_phone");
                phoneTv.setText(ph);


            } else {
                Toasts.show(context, jsonObject.optString("msg", ""));
            }
        }
    }

    @Override
    public void onFail(Exception e, String tag) {
        // The same message for every tag, including the initial user-info request.
        Toasts.show(context, "请求失败，请稍后再试");
    }
}
