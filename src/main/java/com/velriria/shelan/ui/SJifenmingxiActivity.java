/*
 * Shows the user's use_rice and use_millet values and links to four sub-screens. The values are
 * fetched with API.userInfo on every onResume, so a change made on a sub-screen shows when the
 * user comes back. The reply in onSuccess fills two text views from result.user, and a non-"200"
 * reply shows its message as a toast.
 */
package com.velriria.shelan.ui;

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

public class SJifenmingxiActivity extends BaseActivity implements View.OnClickListener, DataListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s_jifenmingxi);
        // Sets the BaseActivity context field to this activity before initViews, so the Intents
        // and API calls below use this screen as their context.
        context = this;

        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        API.userInfo(context, this, true);
    }

    private void initViews() {
        findViewById(R.id.public_title_back).setOnClickListener(this);
        findViewById(R.id.public_title_back_title).setOnClickListener(this);
        findViewById(R.id.public_save_tx).setOnClickListener(this);
        findViewById(R.id.millet_tixian_layout).setOnClickListener(this);
        findViewById(R.id.jifenzhuanhuan_layout).setOnClickListener(this);
        findViewById(R.id.jifenshouyimingxi_layout).setOnClickListener(this);
        findViewById(R.id.tixianjilu_layout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // One Intent per click. The two record screens get the extra "type" set to "1" before
        // their class is set, and the back rows finish without using the Intent.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.public_title_back:
            case R.id.public_title_back_title:
                finish();
                break;
            case R.id.millet_tixian_layout:
                intent.setClass(context, SJifentixianActivity.class);
                startActivity(intent);
                break;
            case R.id.jifenzhuanhuan_layout:
                intent.setClass(context, SJifenzhuanhuanActivity.class);
                startActivity(intent);
                break;
            case R.id.jifenshouyimingxi_layout:
                intent.putExtra("type", "1");
                intent.setClass(context, SJifenshouyimingxiActivity.class);
                startActivity(intent);
                break;
            case R.id.tixianjilu_layout:
                intent.putExtra("type", "1");
                intent.setClass(context, STixianjiluActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onSuccess(String data, String method) {
        if (StringUtils.equals(method, "userInfo")) {
            JSONObject json = BaseActivity.getJsonObject(data);
            if (json == null)
                return;
            String code = json.optString("code", "");
            if (StringUtils.equals(code, "200")) {
                JSONObject result = BaseActivity.getJsonObject(json, "result");
                JSONObject user = BaseActivity.getJsonObject(result, "user");
                // optString returns an empty string for an absent key, so a missing value blanks
                // the view rather than keeping the old text.
                String rice = user.optString("use_rice");
                TextView rice_tv = FindView.byId(getWindow(), R.id.rice_tv);
                rice_tv.setText(rice);
                String use_millet = user.optString("use_millet");
                // The use_millet value goes into the view with id millet_iv, read as a TextView.
                TextView millet_tv = FindView.byId(getWindow(), R.id.millet_iv);
                millet_tv.setText(use_millet);
            } else {
                Toasts.show(context, json.optString("msg", ""));
            }
        }
    }

    @Override
    public void onFail(Exception e, String method) {
        Toasts.show(context ,"请求失败，请稍后再试");
    }
}
