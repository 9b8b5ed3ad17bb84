/*
 * Shows the user's withdrawable balance and bound bank card, and submits a withdrawal request.
 * Each onResume sends two requests, getUserBindBankCard and userInfo, with this activity as the
 * listener. onSuccess dispatches on the method name, storing the card state in cardIsExist and the
 * balance in millet. The withdraw button's handler checks both before calling submitPutForward. A
 * successful submit shows a toast and closes the screen. Returning from the bank card screen runs
 * onResume again, so the card and balance are reloaded.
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
import org.apache.commons.lang.math.NumberUtils;
import org.json.JSONObject;

/**
 * 余额提现页面
 */
public class SYuetixianActivity extends BaseActivity implements View.OnClickListener, DataListener {

    private Context context = null;
    /**
     * Shows the balance string exactly as the userInfo response gave it.
     */
    TextView milletTv;
    TextView yinhangkaTv;
    /**
     * The amount the user types; only its text is read.
     */
    TextView tixianMilletTv;
    TextView tixianTv;
    /**
     * Balance parsed from the last userInfo response; it stays 0 until that arrives, so every
     * positive amount fails the upper-bound check before then.
     */
    double millet=0;
    /**
     * Set true only by a getUserBindBankCard response carrying both a card name and number; the
     * withdraw click refuses to proceed while it is false.
     */
    boolean cardIsExist=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s_yuetixian);
        context = this;
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run on every resume, not just in onCreate, so changes made on the card
        // screen show up here.
        API.getUserBindBankCard(context,this,true);
        API.userInfo(context, this, true);
    }



    private void initViews() {
        findViewById(R.id.public_title_back).setOnClickListener(this);
        findViewById(R.id.public_title_back_title).setOnClickListener(this);
        findViewById(R.id.yinhangka_layout).setOnClickListener(this);
        findViewById(R.id.tixian_btn).setOnClickListener(this);
        milletTv= FindView.byId(getWindow(), R.id.millet_tv);
        yinhangkaTv= FindView.byId(getWindow(), R.id.yinhangka_tv);
        tixianMilletTv= FindView.byId(getWindow(), R.id.tixianjifen_et);
        tixianTv= FindView.byId(getWindow(), R.id.tixian_btn);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        Intent intent = new Intent();
        switch (id) {
            case R.id.public_title_back_title:
            case R.id.public_title_back:
                finish();
                break;
            case R.id.yinhangka_layout:
                // The bank card screen opens without a result callback; this screen picks up
                // changes through the reload in onResume.
                intent.setClass(context, SYinhangkaActivity.class);
                startActivity(intent);
                break;
            case R.id.tixian_btn:
                // The input passes only with a bound card, if it is not blank, above zero (a lone
                // "." counts as zero), and not over the balance.
                String input= tixianMilletTv.getText().toString().trim();
                if(!cardIsExist){
                    Toasts.show(context,"请绑定银行卡号");
                    return;
                }
                if(StringUtils.isBlank(input)){
                    Toasts.show(context,"请输入提现金额");
                    return;
                }
                if(NumberUtils.toDouble(input)<=0){
                    Toasts.show(context,"提现金额需大于0");
                    return;
                }
                // Decimals such as "10.5" are compared with the double balance as they are.
                if(NumberUtils.toDouble(input)>millet){
                    Toasts.show(context,"当前最多可提现"+millet);
                    return;
                }
                // The trimmed text goes to the server as typed, not the parsed double, along with
                // the fixed "2" argument.
                API.submitPutForward(context,this,true,input,"2");
                break;


        }
    }

    @Override
    public void onSuccess(String json, String method) {
        if(StringUtils.equals(method,"getUserBindBankCard")){
            // Cleared before parsing, so an unparsable or non-200 response leaves withdrawal
            // blocked even if a card was found earlier.
            cardIsExist=false;
            JSONObject js = getJsonObject(json);
            if (js == null) {
                return;
            }
            String code = js.optString("code", "");
            String car_name,car_number;
            if (StringUtils.equals(code, "200")) {
                JSONObject result = getJsonObject(js, "result");
                if (result == null) {
                    return;
                }
                JSONObject info = getJsonObject(result, "info");
                if (info == null) {
                    return;
                }
                car_name=info.optString("car_name");
                car_number=info.optString("car_number");
                // A card counts as bound only when both the name and the number are non-blank.
                if(StringUtils.isNotBlank(car_name) && StringUtils.isNotBlank(car_number)){
                    // The card number is masked before display, e.g. name "X" and number
                    // "1234567890123456" show as "X  1234********3456".
                    yinhangkaTv.setText(car_name+"  "+hideCardNo(car_number));
                    cardIsExist=true;
                    // Only the button colour changes, green here and gray otherwise; the button
                    // stays clickable and the click handler enforces the rule.
                    tixianTv.setBackgroundColor(getResources().getColor(R.color.s_green));
                }else{
                    tixianTv.setBackgroundColor(getResources().getColor(R.color.s_gray_btn));
                }
            } else {
                Toasts.show(context,js.optString("msg", ""));
                tixianTv.setBackgroundColor(getResources().getColor(R.color.s_gray_btn));
            }
        }

        if(StringUtils.equals(method,"userInfo")){
            JSONObject js = getJsonObject(json);
            if (js == null) {
                return;
            }
            String code = js.optString("code", "");
            if (StringUtils.equals(code, "200")) {
                JSONObject result = getJsonObject(js, "result");
                JSONObject user = getJsonObject(result, "user");
                String use_money = user.optString("use_money");
                // The balance text is parsed for the limit check, e.g. "120.50" gives 120.5, while
                // the label keeps the original text.
                millet=Double.parseDouble(use_money);
                milletTv.setText(use_money);
            } else {
                Toasts.show(this, js.optString("msg", ""));

            }

        }
        if(StringUtils.equals(method,"submitPutForward")){
            JSONObject js = getJsonObject(json);
            if (js == null) {
                return;
            }
            String code = js.optString("code", "");
            if (StringUtils.equals(code, "200")) {
                // A 200 code closes the screen; any other code shows the server's msg and leaves
                // the input for another try.
                Toasts.show(this, "余额提现申请成功！");
                finish();
            } else {
                Toasts.show(this, js.optString("msg", ""));

            }

        }

    }



        //隐藏银行卡号中间位数，只保留前四位和后四位
   public static String hideCardNo(String realCardNo){
        // Blank input, including null, comes back unchanged.
        if(StringUtils.isBlank(realCardNo)){
            return realCardNo;
        }
       int length=realCardNo.length();
        StringBuffer sb = new StringBuffer();
       char c;
        for (int i = 0; i <length ; i++) {
            // Only indices 4 through length-5 are masked, so a number of 8 characters or fewer
            // comes back unmasked and "123456789" becomes "1234*6789".
            if(i >= 4 && i<length-4){
               sb.append("*");
           }else{
               c= realCardNo.charAt(i);
               sb.append(c);
           }
        }
        return  sb.toString();
    }

    @Override
    public void onFail(Exception ex, String method) {

        // The same toast covers all three requests; the card flag and balance keep their previous
        // values.
        Toasts.show(context, "请求失败，请稍后再试");
    }
}
