/*
 * Shows the user's avatar, invite-code image and phone number from the userInfo request, reloaded
 * on create and on every resume. Tapping the avatar row runs a chain: ask for camera and storage
 * permissions, pick one photo, crop it to a 200 by 200 square, show and upload the bitmap, send
 * the returned path with updateUser, then reload the profile. Each step's result comes back
 * through onActivityResult, first under REQUEST_CAMERA_CODE and then under PHOTO_REQUEST_CUT, or
 * through onSuccess, which dispatches on the method name. Tapping the invite-code row opens
 * SWoyaotuiguangActivity.
 */
package com.velriria.shelan.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cicue.tools.FindView;
import com.cicue.tools.Toasts;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.velriria.shelan.R;
import com.velriria.shelan.api.API;
import com.velriria.shelan.api.DataListener;
import com.velriria.shelan.base.BaseActivity;
import com.velriria.shelan.manager.ImageLoaderManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.iwf.photopicker.PhotoPicker;

import org.apache.commons.lang.StringUtils;
import org.json.JSONObject;

public class SWodeziliaoActivity extends BaseActivity implements View.OnClickListener, DataListener {

	/**
	 * Views filled by the userInfo reply; photoIv also shows the cropped bitmap before its upload
	 * finishes.
	 */
	ImageView photoIv, yaoqingmaIv;
	TextView phoneTv;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_s_wodeziliao);

		findViewById(R.id.public_title_back).setOnClickListener(this);
		findViewById(R.id.public_title_back_title).setOnClickListener(this);

		photoIv = FindView.byId(getWindow(), R.id.photo_img);
		yaoqingmaIv = FindView.byId(getWindow(), R.id.yaoqingma_img);
		phoneTv = FindView.byId(getWindow(), R.id.phone_tv);

		findViewById(R.id.photo_layout).setOnClickListener(this);
		findViewById(R.id.yaoqingma_layout).setOnClickListener(this);
		findViewById(R.id.phone_layout).setOnClickListener(this);

		refreshData();
	}

	void refreshData() {
		// The reply is handled in onSuccess under the "userInfo" method name.
		API.userInfo(context, this, true);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Running on every resume brings the screen up to date after returning from other screens;
		// on first start this follows the call in onCreate.
		refreshData();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {

		Intent intent = new Intent();

		switch (v.getId()) {
		case R.id.public_title_back:
		case R.id.public_title_back_title:
			finish();
			break;
		case R.id.photo_layout:
			//应用的软件权限申请
			RxPermissions rxPermission = new RxPermissions(this);
			// RxPermissions emits one Boolean, which is true only when all three permissions are
			// granted.
			rxPermission.request(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
					Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {

				@Override
				public void onSubscribe(Disposable d) {

				}

				@Override
				public void onNext(Boolean aBoolean) {
					// The picker is limited to one photo, so refreshAdpater later accepts exactly
					// one path; the result returns under REQUEST_CAMERA_CODE.
					if (aBoolean) {
//						如果有对应的权限
						PhotoPicker.builder()
								.setPhotoCount(1)
								.setShowCamera(true)
								.setShowGif(false)
								.setPreviewEnabled(false)
								.start(SWodeziliaoActivity.this, REQUEST_CAMERA_CODE);
					} else {
						Toasts.show(context, "您没有对应的权限");
					}
				}

				@Override
				public void onError(Throwable e) {

				}

				@Override
				public void onComplete() {

				}
			});

			break;
		case R.id.yaoqingma_layout:
			intent.setClass(context, SWoyaotuiguangActivity.class);
			startActivity(intent);
			break;
		default:
			break;
		}

	}

	/**
	 * The two request codes let onActivityResult tell the picker's result from the crop result.
	 */
	private static final int REQUEST_CAMERA_CODE = 1024;

	private static final int PHOTO_REQUEST_CUT = 2;// 裁剪

	/**
	 * Holds the cropped avatar currently shown in photoIv; the previous one is recycled when a new
	 * crop arrives.
	 */
	Bitmap bitmap;

	private void startPhotoZoom(File file) {

		Intent intent = new Intent("com.android.camera.action.CROP");
		Uri uri = null;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			uri = FileProvider.getUriForFile(this, "com.velriria.shelan.file.provider", file);
		} else {
			uri = Uri.fromFile(file);
		}

		intent.setDataAndType(uri, "image/*");

		intent.putExtra("crop", "true");// 才能出剪辑的小方框，不然没有剪辑功能，只能选取图片
		// aspectX , aspectY :宽 高 的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);

		// The crop is scaled to 200 by 200 pixels, small enough to come back inside the result
		// Intent.
		intent.putExtra("outputX", 200);
		intent.putExtra("outputY", 200);

		// return-data asks for the cropped bitmap in the "data" extra, which onActivityResult
		// reads.
		intent.putExtra("return-data", true);
		intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
		intent.putExtra("noFaceDetection", true);

		startActivityForResult(intent, PHOTO_REQUEST_CUT);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		//        Success Select Photo
		if (resultCode == RESULT_OK && requestCode == REQUEST_CAMERA_CODE) {
			if (data != null) {
				ArrayList<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");
				refreshAdpater(photos);
			}
		}

		// The two ifs are independent: a picker result only starts the crop, whose own result
		// arrives later under PHOTO_REQUEST_CUT. Cancelling the crop shows a toast and uploads
		// nothing.
		if (requestCode == PHOTO_REQUEST_CUT) {
			if (resultCode != RESULT_OK || data == null) {
				Toasts.show(this, "未返回数据");
				return;
			}
			try {
				Bitmap photo = data.getParcelableExtra("data");
				if (bitmap != null) {
					bitmap.recycle();
				}
				bitmap = photo;
				photoIv.setImageBitmap(bitmap);

				// The upload reply reaches onSuccess as "upload"; any exception in this block only
				// shows a failure toast.
				API.upload(context, this, true, bitmap);
			} catch (Exception e) {
				Toasts.show(context, "图片上传失败！");
			}
		}
	}


	private void refreshAdpater(List<String> photos) {
		// Null or empty results, and results with more than one photo, are dropped without a
		// message.
		if (photos == null || photos.size() != 1) {
			return;
		}

		File file = new File(photos.get(0));
		startPhotoZoom(file);
	}

	/**
	 * Each branch checks the reply's code against "200" and otherwise shows its msg field; a reply
	 * that does not parse is ignored silently.
	 */
	@Override
	public void onSuccess(String json, String method) {

		// Any text before the first "{" is dropped so the body parses as JSON. If the response
		// contains no "{", only its last character is kept, which fails to parse.
		json = StringUtils.substring(json, json.indexOf("{"));

		if (StringUtils.equals(method, "userInfo")) {
			JSONObject jsonObject = getJsonObject(json);
			if (jsonObject == null) {
				return;
			}

			if (StringUtils.equals(jsonObject.optString("code", ""), "200")) {
				//				处理用户的基本信息
				JSONObject resultObject = getJsonObject(jsonObject, "result");
				JSONObject userObject = getJsonObject(resultObject, "user");

				String headpic = userObject.optString("use_headpic");
				// The stored file name is appended to a fixed image host, with logo_round as the
				// placeholder.
				ImageLoaderManager.getImgMager(R.drawable.logo_round).loadImg(photoIv, "http://images.example/" + headpic);

				String yaoqingma = userObject.optString("use_qrcode_pic");

				// A blank invite-code path hides the image instead of loading the bare host
				// prefix.
				if (StringUtils.isBlank(yaoqingma)) {
					yaoqingmaIv.setVisibility(View.GONE);
				} else {
					ImageLoaderManager.getImgMager(R.drawable.logo_round)
							.loadImg(yaoqingmaIv, "http://images.example/" + yaoqingma);
				}

				String phone = userObject.optString("use_phone");
				phoneTv.setText(phone);

			} else {
				Toasts.show(context, jsonObject.optString("msg", ""));
			}
		}

		if (StringUtils.equals(method, "upload")) {
			JSONObject jsonObject = getJsonObject(json);
			if (jsonObject == null) {
				return;
			}
			if (StringUtils.equals(jsonObject.optString("code", ""), "200")) {
//              成功！
				JSONObject resultObject = getJsonObject(jsonObject, "result");
				String path = resultObject.optString("path");

				// A success code without a path still counts as a failed upload, so updateUser is
				// only sent with a non-blank path.
				if (StringUtils.isBlank(path)) {
					Toasts.show(context, "图片上传失败！");
				} else {
					//                    上传至自己的服务器端
					API.updateUser(context, this, true, path);
				}
			} else {
				Toasts.show(context, jsonObject.optString("msg", ""));
			}
		}

		if (StringUtils.equals(method, "updateUser")) {
			JSONObject jsonObject = getJsonObject(json);
			if (jsonObject == null) {
				return;
			}
			if (StringUtils.equals(jsonObject.optString("code", ""), "200")) {
//              成功！

				Toasts.show(context, "修改用户头像成功！");
				// Reloading the profile makes photoIv load the avatar from the newly stored path
				// instead of the local bitmap.
				refreshData();

			} else {
				Toasts.show(context, jsonObject.optString("msg", ""));
			}
		}

	}

	@Override
	public void onFail(Exception e, String method) {
		Toasts.show(context, "请求失败，请稍后再试");
	}
}
