/*
 * Runs the sign-up form: phone, verification code, password, an optional inviter phone and an
 * agreement checkbox. The send button asks the server for a code and, once the reply confirms it,
 * starts a 60-second countdown driven by a Handler and a self-reposting Runnable. The agreement
 * link asks for a URL and opens it in CommonWebActivity. Submit checks the fields in a fixed order
 * and sends the register request. Every reply comes back to onSuccess and is routed by its tag.
 */
package com.velriria.shelan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cicue.tools.FindView;
import com.cicue.tools.Toasts;
import com.velriria.shelan.R;
import com.velriria.shelan.api.API;
import com.velriria.shelan.api.DataListener;
import com.velriria.shelan.base.BaseActivity;
import com.velriria.shelan.utils.Tools;

import org.apache.commons.lang.StringUtils;
import org.json.JSONObject;

public class SRegisterActivity extends BaseActivity implements View.OnClickListener,DataListener{

    TextView phoneTv,vercodeTv,passwordTv,yaoqingrenPhoneTv;
    ImageView selIv ;
    TextView sendTv;
    /**
     * True while the countdown runs; send taps are ignored until it clears.
     */
    boolean issending = false;
    /**
     * Agreement checkbox state, toggled by the icon; submit refuses to proceed while it is false.
     */
    boolean tongyi = false;
    boolean xieyi = false;
    /**
     * Seconds left on the countdown label.
     */
    int time = 60;
    Handler handler = new Handler();
    /**
     * Ticks once a second and reposts itself until time reaches 0. From 60 the label reads "59S"
     * after the first second, and after 60 ticks it returns to its prompt and sending is unlocked.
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
        setContentView(R.layout.activity_s_register);
        phoneTv = findViewById(R.id.phone_et);
        vercodeTv = findViewById(R.id.yanzhengma_et);

        yaoqingrenPhoneTv = FindView.byId(getWindow(),R.id.yaoqingren_phone_et);
        selIv = FindView.byId(getWindow(),R.id.register_xieyi_iv);
        sendTv = findViewById(R.id.send_tv);
        sendTv.setOnClickListener(this);
        passwordTv = findViewById(R.id.password_et);
        findViewById(R.id.public_title_back).setOnClickListener(this);
        findViewById(R.id.public_title_back_title).setOnClickListener(this);
        findViewById(R.id.submit_btn).setOnClickListener(this);
        findViewById(R.id.register_xieyi_xieyi).setOnClickListener(this);
        findViewById(R.id.register_xieyi_iv).setOnClickListener(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending tick so the countdown stops posting after the activity is destroyed.
        handler.removeCallbacks(runnable);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.public_title_back:
            case R.id.public_title_back_title:
                finish();
                break;
            case R.id.register_xieyi_iv:
                // Each tap flips the flag, and the icon switches between the checked and empty
                // images to match.
                tongyi=!tongyi;
                if (tongyi){
                    selIv.setImageResource(R.drawable.true1);
                }else {

                    selIv.setImageResource(R.drawable.kuang);
                }
                break;
            case R.id.register_xieyi_xieyi:
                // Asks for the value stored under "reg_agre_url"; the reply is handled in the
                // "getMiscellaneous" branch of onSuccess.
                API.getMiscellaneous(context, this, true, "reg_agre_url");
                break;
            case R.id.send_tv:
                // The phone is checked before any request; "1" is passed here where the reset
                // screen passes "3".
                if (!issending){
                    if(Tools.isNotMobileNo(phoneTv.getText().toString())) {
                        Toasts.show(context, "请输入正确手机号码");
                        break;
                    }
                    API.sendCode(context, this, true, phoneTv.getText().toString(),"1");
                }
                break;
            case R.id.submit_btn:
                String phone = phoneTv.getText().toString().trim();
                String code = vercodeTv.getText().toString().trim();
                String password = passwordTv.getText().toString().trim();
                String yaoqingrenPhone = yaoqingrenPhoneTv.getText().toString().trim();
                // Checks run in this order: phone, password, code, inviter, agreement. The first
                // failure shows its toast and stops without sending.
                if(Tools.isNotMobileNo(phone)){
                    Toasts.show(context, "请输入正确手机号码");
                    return;
                }
                if (StringUtils.isEmpty(password)) {
                    Toasts.show(context, "密码不能为空");
                    return;
                }
                if (StringUtils.isEmpty(code)) {
                    Toasts.show(context, "请输入验证码");
                    return;
                }
                // The inviter is optional: a blank value passes, but a non-blank one must be a
                // valid mobile number.
                if (StringUtils.isNotBlank(yaoqingrenPhone)&&Tools.isNotMobileNo(yaoqingrenPhone)) {
                    Toasts.show(context, "请输入正确邀请人手机号码");
                    return;
                }
                if (!tongyi){
                    Toasts.show(context,"请同意用户注册协议");
                    return;
                }

                // The inviter is sent as typed and trimmed, which is an empty string when left
                // blank.
                API.register(this,SRegisterActivity.this,true,phone,code,password,yaoqingrenPhone);
                break;
        }

    }

    @Override
    public void onSuccess(String result, String tag) {
        // Drops anything before the first "{" in the reply. A reply with no "{" keeps only its
        // last character, which fails to parse.
        String results = StringUtils.substring(result, result.indexOf("{"));

        // The three tag checks are independent ifs, and each reply matches at most one of them.
        if (StringUtils.equals(tag, "getMiscellaneous")) {
            JSONObject jsonObject = getJsonObject(results);
            if (jsonObject == null) {
                return;
            }
            if (StringUtils.equals(jsonObject.optString("code", ""), "200")) {
                JSONObject resultObj = getJsonObject(jsonObject, "result");
                // The agreement URL is read from result.data and handed to the web screen along
                // with a fixed title.
                String s = resultObj.optString("data");
                Intent intent = new Intent();
                intent.setClass(context,CommonWebActivity.class);
                intent.putExtra("title","用户注册协议");
                intent.putExtra("url",s);
                startActivity(intent);
            } else {
                Toasts.show(context, jsonObject.optString("msg", ""));
            }

        }
        if (StringUtils.equals(tag, "sendCode")) {
            JSONObject jsonObject = getJsonObject(results);
            if (jsonObject == null) {
                return;

            }
            if (StringUtils.equals(jsonObject.optString("code", ""), "200")) {
                // The countdown starts only after the server confirms the code was sent.
                time=60;
                sendTv.setText(time+"S");
                Toasts.show(context,"验证码发送成功，请注意查收");
                // Removing any queued tick first keeps a single chain running, so a second
                // confirmation can't make the countdown tick twice a second.
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, 1000);
                issending = true;
            }else Toasts.show(context,jsonObject.optString("msg",""));

        }
        if (StringUtils.equals(tag, "register")) {
            JSONObject jsonObject = getJsonObject(results);
            if (jsonObject == null) {
                return;

            }
            if (StringUtils.equals(jsonObject.optString("code", ""), "200")) {

                Toasts.show(context,"用户注册成功！");
                // A successful registration closes the screen after the toast.
                finish();

            }else Toasts.show(context,jsonObject.optString("msg",""));

        }
    }

    @Override
    public void onFail(Exception e, String tag) {
        // Covers every tag; a failed send request leaves the button unlocked, since no countdown
        // starts.
        Toasts.show(context, "请求失败，请稍后再试");
    }
}
