/*
 * A web page screen with a title bar, whose back arrow and back label both close the screen.
 */
package com.velriria.shelan.ui;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.velriria.shelan.R;
import com.velriria.shelan.base.BaseActivity;

/**
 * Web page screen: the title bar shows the "title" extra and the WebView loads the "url" extra.
 */
public class CommonWebActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_common_web);
		findViewById(R.id.public_title_back).setOnClickListener(this);
		findViewById(R.id.public_title_back_title).setOnClickListener(this);
		getTextView(R.id.public_title_tx).setText(getIntent().getStringExtra("title"));
		WebView webView = findViewById(R.id.web_webview);
		// Setting a plain WebViewClient keeps links opening inside this WebView instead of being
		// handed to another app. JavaScript is turned on for the pages loaded here.
		webView.setWebViewClient(new WebViewClient());
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(getIntent().getStringExtra("url"));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			// Both back views fall through to the same finish call, which returns to the screen
			// underneath.
			case R.id.public_title_back:
			case R.id.public_title_back_title:
				finish();
				break;
		}
	}
}
