/*
 * Shows the about page: a version line from the package manager and an HTML body fetched from the
 * server under the "about" key. The body is wrapped in a fixed head whose style gives a white
 * background and scales every image to the page width, then loaded into the WebView. A blank body
 * falls back to a fixed heading text, and a non-"200" reply shows its message as a toast.
 */
package com.velriria.shelan.ui;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.cicue.tools.FindView;
import com.cicue.tools.Toasts;
import com.velriria.shelan.R;
import com.velriria.shelan.api.API;
import com.velriria.shelan.api.DataListener;
import com.velriria.shelan.base.BaseActivity;

import java.nio.charset.StandardCharsets;

import org.apache.commons.lang.StringUtils;
import org.json.JSONObject;

public class SGuanyuwomenActivity extends BaseActivity implements View.OnClickListener, DataListener {
    private TextView titleTv;
    private WebView mWebView;
    String url;
    String content;
    /**
     * Prefix and suffix placed around the server body; together with it they form the whole
     * document passed to loadData.
     */
    private static final String html_content_pre = "<html><head><style type=\"text/css\">*{background-color:#ffffff} img{width:100%;height:auto;}</style></head>";
    private static final String html_content_suf = "</body></html>";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s_guanyuwomen);
        initViews();
    }

    private void initViews() {
        findViewById(R.id.public_title_back).setOnClickListener(this);
        findViewById(R.id.public_title_back_title).setOnClickListener(this);
        titleTv = findViewById(R.id.public_title_tx);
        mWebView = findViewById(R.id.web_webview);
        mWebView.setWebViewClient(new WebViewClient());
        // Links tapped in the page open in this same WebView rather than being handed to another
        // app, because the override loads the URL itself and returns true.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // JavaScript is turned on so scripts inside the server HTML can run.
        mWebView.getSettings().setJavaScriptEnabled(true);

        TextView version = FindView.byId(getWindow(), R.id.app_version);
        try {
            version.setText("版本号：" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            version.setText("未知版本号");
        }

        // Requested after the WebView is set up, so its client and settings are in place when the
        // reply loads the page.
        API.getMiscellaneous(context, this, true, "about");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.public_title_back:
            case R.id.public_title_back_title:
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(String data, String method) {
        if (StringUtils.equals(method, "getMiscellaneous")) {
            JSONObject json = BaseActivity.getJsonObject(data);
            if (json == null)
                return;
            String code = json.optString("code", "");
            if (StringUtils.equals(code, "200")) {
                JSONObject result = BaseActivity.getJsonObject(json, "result");
                String content = result.optString("data");
                // A missing "data" key gives an empty string, so a blank body and an absent body
                // both show the fallback heading.
                if (StringUtils.isBlank(content)) {
                    content = "关于我们";
                }
                // loadData takes the charset from the MIME type; the page goes as base64, so the "#"
                // and "%" in it are not read as a fragment or URL escapes.
                mWebView.loadData(Base64.encodeToString((html_content_pre + content + html_content_suf)
                        .getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP),
                        "text/html; charset=UTF-8", "base64");
            } else {
                Toasts.show(context, json.optString("msg", ""));
            }
        }
    }

    @Override
    public void onFail(Exception e, String method) {
        Toasts.show(context, "请求失败，请稍后再试");
    }
}
