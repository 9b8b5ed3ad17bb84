/*
 * Screen whose shown code makes no requests and wires only a back control, a password-change entry
 * and a logout button. Each time it resumes it closes itself if UserCenter reports no login.
 * Logout first asks for confirmation in a SweetAlertDialog, and only the confirm button ends the
 * session and closes the screen. onSuccess ignores every response, while onFail shows one fixed
 * toast for any action.
 */
package com.velriria.shelan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.cicue.tools.Toasts;
import com.velriria.shelan.R;
import com.velriria.shelan.UserCenter;
import com.velriria.shelan.api.DataListener;
import com.velriria.shelan.base.BaseActivity;

public class SShezhizhongxinActivity extends BaseActivity implements
		View.OnClickListener, DataListener {

	private final static int REQUEST_CAMERA_CODE = 1024;
	private final static int PHOTO_REQUEST_CUT = 2;
	TextView phoneTv;
	ImageView photoIv;
	ImageView yaoqingmaIv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_s_shezhizhongxin);
		findViewById(R.id.public_title_back).setOnClickListener(this);
		findViewById(R.id.public_title_back_title).setOnClickListener(this);
		findViewById(R.id.logout_btn).setOnClickListener(this);
		findViewById(R.id.updatepassword_layout).setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// This runs on every resume, not only after creation, so returning here from another
		// screen after the session has ended closes this one at once.
		if(UserCenter.isNotLogin()){
			finish();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

	}

	@Override
	public void onClick(View v) {
		Intent mIntent = new Intent();
		switch (v.getId()) {
		case R.id.public_title_back:
		case R.id.public_title_back_title:
			finish();
			break;

		case R.id.updatepassword_layout:

			// The shared mIntent is used only by this branch and is started without extras.
			mIntent.setClass(context, SResetPasswordActivity.class);
			startActivity(mIntent);
			break;
		case R.id.logout_btn:
			new SweetAlertDialog(context, SweetAlertDialog.NORMAL_TYPE)
					.setTitleText("确认退出吗？").setCancelText("返回!")
					.setConfirmText("确定!").showCancelButton(true)
					.setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {

						@Override
						public void onClick(SweetAlertDialog dialog) {
							dialog.cancel();
						}
					}).setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
						@Override
						public void onClick(SweetAlertDialog dialog) {
							// The session is ended before the dialog is cancelled and the activity
							// finishes. The cancel listener above only dismisses the dialog and
							// leaves the login untouched.
							UserCenter.exit();
							dialog.cancel();
							finish();
						}
					}).show();
			break;

		default:
			break;
		}
	}

	@Override
	public void onSuccess(String json, String action) {

	}

	@Override
	public void onFail(Exception e, String action) {
		// Every failed action gets the same generic toast, whatever the action or exception.
		Toasts.show(context, "请求失败，请稍后再试");
	}
}
