/*
 * Shows one goods item, identified by the "id" extra. initViews requests goodsInfo with this
 * activity as the DataListener. onSuccess then fills the image and text views from result.info and
 * renders goo_detailed as HTML in the WebView. The HTML is wrapped in a fixed prefix and suffix
 * that set a white background and scale images to the full view width. The submit button passes
 * the same id on to SShopDuihuanActivity.
 */
package com.velriria.shelan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.cicue.tools.FindView;
import com.cicue.tools.Toasts;
import com.velriria.shelan.R;
import com.velriria.shelan.api.API;
import com.velriria.shelan.api.DataListener;
import com.velriria.shelan.base.BaseActivity;
import com.velriria.shelan.manager.ImageLoaderManager;

import java.nio.charset.StandardCharsets;

import org.apache.commons.lang.StringUtils;
import org.json.JSONObject;

public class SShopDetailActivity extends BaseActivity implements
		View.OnClickListener, DataListener {
	private TextView titleTv;
	String id;
	private WebView mWebView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_s_shopdetail);
		// Launchers must put a String "id" extra; the id is kept for the request below and for the
		// submit button.
		id = getIntent().getExtras().getString("id");
		initViews();
	}

	/**
	 * Setting img width to 100% and height to auto makes pictures inside the detail markup fit the
	 * WebView width and keep their aspect ratio.
	 */
	private static final String html_content_pre = "<html><head><style type=\"text/css\">*{background-color:#ffffff} img{width:100%;height:auto;}</style></head><body><div>";
	private static final String html_content_suf = "</div></body></html>";

	private void initViews() {
		findViewById(R.id.public_title_back).setOnClickListener(this);
		findViewById(R.id.public_title_back_title).setOnClickListener(this);
		findViewById(R.id.submit_btn).setOnClickListener(this);
		titleTv = findViewById(R.id.public_title_tx);

		mWebView = findViewById(R.id.web_webview);
		mWebView.setWebViewClient(new WebViewClient());
		// Returning true after loadUrl keeps every followed link inside this WebView instead of
		// handing it to another app.
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return true;
			}
		});
		mWebView.getSettings().setJavaScriptEnabled(true);
		// Issued once at creation; the reply comes back through onSuccess with action "goodsInfo".
		API.goodsInfo(context, this, true, id);
	}

	@Override
	public void onClick(View v) {
		Intent mIntent = new Intent();
		switch (v.getId()) {
		case R.id.public_title_back:
		case R.id.public_title_back_title:
			finish();
			break;
		case R.id.submit_btn:
			mIntent.putExtra("id", id);
			mIntent.setClass(context, SShopDuihuanActivity.class);
			startActivity(mIntent);
			break;
		default:
			break;
		}
	}

	@Override
	public void onSuccess(String json, String action) {
		// Only the goodsInfo reply is handled, and fields are filled only when the code is exactly
		// the string "200".
		if (StringUtils.equals(action, "goodsInfo")) {
			JSONObject root = getJsonObject(json);
			if (root == null) {
				return;
			}
			if (StringUtils.equals(root.optString("code", ""), "200")) {
				JSONObject result = getJsonObject(root, "result");
				JSONObject info = getJsonObject(result, "info");
				ImageView pic_iv = FindView.byId(getWindow(),
						R.id.logo_iv);
				// The image URL is a fixed host prefix joined with the goo_headpic path taken from
				// the reply.
				ImageLoaderManager.getImgMager(R.drawable.logo_round).loadImg(
						pic_iv,
						"http://app-host.example/" + info.optString("goo_headpic"));
				((TextView) FindView.byId(getWindow(), R.id.name_tv))
						.setText(info.optString("goo_name"));

				((TextView) FindView.byId(getWindow(), R.id.jifen_tv))
						.setText(info.optString("goo_integral"));
				((TextView) FindView.byId(getWindow(), R.id.shengyu_tv))
						.setText(info.optString("goo_stock"));
				((TextView) FindView.byId(getWindow(), R.id.content_tv))
						.setText(info.optString("goo_detailed"));

				// The same goo_detailed text goes both to content_tv as plain text and into the
				// WebView as HTML.
				String html_content = html_content_pre
						+ info.optString("goo_detailed") + html_content_suf;

				// Passing base64 data with the "base64" encoding keeps loadData from treating
				// characters such as '#' or '%' in the markup as URL syntax, while the explicit
				// charset keeps UTF-8 text intact.
				mWebView.loadData(Base64.encodeToString(html_content.getBytes(StandardCharsets.UTF_8),
						Base64.NO_WRAP), "text/html; charset=UTF-8", "base64");
				mWebView.reload();
			}
		}
	}

	@Override
	public void onFail(Exception e, String action) {
		// Any failed request shows the same generic toast.
		Toasts.show(context, "请求失败，请稍后再试");
	}
}
