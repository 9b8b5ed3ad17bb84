/*
 * Splash screen. It requests a startup image setting, shows the returned image, and then asks for
 * storage and camera permissions. Once all three are granted it waits two seconds, opens the main
 * or login screen depending on UserCenter.isLogin, and finishes. The failure callback and the
 * success path after a non-null response both call getPerssion, so the prompt follows the request
 * in those cases. A denied permission or an error in the permission stream closes the activity.
 * onDestroy removes the pending message so a closed splash launches nothing.
 */
package com.velriria.shelan.ui;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import com.cicue.tools.FindView;
import com.cicue.tools.Toasts;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.velriria.shelan.R;
import com.velriria.shelan.UserCenter;
import com.velriria.shelan.api.API;
import com.velriria.shelan.api.DataListener;
import com.velriria.shelan.base.BaseActivity;
import com.velriria.shelan.manager.ImageLoaderManager;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import org.apache.commons.lang.StringUtils;
import org.json.JSONObject;

public class StartActivity extends BaseActivity implements DataListener {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_start);
		context = this;
		initViews();
	}

	public void getPerssion(){
		RxPermissions rxPermissions = new RxPermissions(this);
		// RxPermissions.request emits a single Boolean that is true only when every listed
		// permission is granted.
		rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.CAMERA)
				.subscribe(new Observer<Boolean>() {
					@Override
					public void onSubscribe(@NonNull Disposable d) {
					}

					@Override
					public void onNext(@NonNull Boolean aBoolean) {
						if (aBoolean) {
							// Message 0 goes to the handler after two seconds, which is when the
							// next screen opens.
							handler.sendEmptyMessageDelayed(0, 2000);
						} else {
							Toasts.show(context, "您没有对应的权限");
							finish();
						}
					}

					@Override
					public void onError(@NonNull Throwable e) {
						finish();
					}

					@Override
					public void onComplete() {

					}
				});
	}

	private void initViews() {
		API.getMiscellaneous(context,this,true,"appstar_pic");
	}

	@Override
	public void onSuccess(String json, String method) {
		JSONObject js = getJsonObject(json);
		if(js==null){
			return;
		}
		String code=js.optString("code","");
		if(StringUtils.equals(code,"200")){
			JSONObject result = getJsonObject(js, "result");
			// The result's data field holds the image path, which is appended to a fixed base
			// address.
			String logoPic=result.optString("data");
			ImageView logoIv= FindView.byId(getWindow(),R.id.qidong_iv);
			ImageLoaderManager.getImgMager(R.drawable.white).loadImg(logoIv,"http://app-host.example/"+logoPic);
		}else{
			Toasts.show(context,js.optString("msg",""));
		}

		getPerssion();

	}

	@Override
	public void onFail(Exception ex, String method) {
		Toasts.show(context, "请求失败，请稍后再试");
		getPerssion();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Removes a still-pending launch message, so leaving the splash early does not start
		// another screen.
		handler.removeMessages(0);
	}

	private Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 0) {
				Intent intent = new Intent();
				// The login state is read when the delay ends, not when the splash starts.
				if (UserCenter.isLogin()) {
					intent.setClass(context, SMainActivity.class);
					startActivity(intent);
				} else {
					intent.setClass(context, SLoginActivity.class);
					startActivity(intent);
				}

				finish();

			}
			super.handleMessage(msg);
		}
	};
}
