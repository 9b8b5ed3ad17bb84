/*
 * Shows a promotion screen with a looping carousel of promotion images, the user's QR code, and a
 * share popup that sends a share image to a WeChat chat or Moments, or saves it to the gallery.
 * onCreate starts the spreadPic and userInfo requests. onSuccess handles every reply and picks a
 * branch by its tag. Choosing a popup option stores the choice in otype and requests
 * getUserSharePic. When that image finishes loading, otype decides whether send or
 * saveImageToPhotos receives the bitmap. The WeChat API object is created and registered in
 * onCreate and reused by send.
 */
package com.velriria.shelan.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import com.cicue.tools.FindView;
import com.cicue.tools.Toasts;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.slideviewpager.FlowIndicator;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.velriria.shelan.R;
import com.velriria.shelan.api.API;
import com.velriria.shelan.api.DataListener;
import com.velriria.shelan.base.BaseActivity;
import com.velriria.shelan.bean.Advertise;
import com.velriria.shelan.manager.ImageLoaderManager;
import com.velriria.shelan.view.SlideShowView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import org.apache.commons.lang.StringUtils;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 推广页：轮播图、推广二维码与分享
 */
public class SWoyaotuiguangActivity extends BaseActivity implements
		View.OnClickListener, DataListener {

	private SlideShowView slideShowView;
	/**
	 * Refilled on each spreadPic reply and then handed to the slide show together with the
	 * indicator.
	 */
	private ArrayList<Advertise> advertiseList = new ArrayList<Advertise>();
	private FlowIndicator flowIndicator;

	private IWXAPI iwxapi; // 微信

	private static final String APP_ID = "YOUR_WECHAT_APP_ID";
	/**
	 * Edge length in pixels of the square thumbnail that send scales from the share bitmap.
	 */
	private static final int THUMB_SIZE = 150;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_s_woyaotuiguang);
		// 返回
		findViewById(R.id.public_title_back).setOnClickListener(this);
		findViewById(R.id.public_title_back_title).setOnClickListener(this);
		findViewById(R.id.share_iv).setOnClickListener(this);
		flowIndicator = findViewById(R.id.flowIndicator);
		slideShowView = findViewById(R.id.slideshowview);

		// Both replies arrive in onSuccess in whatever order they finish, and the tag tells them
		// apart.
		API.spreadPic(context, this, true);
		API.userInfo(context, this, true);

		// registerApp runs before any share, so the sendReq call in send goes through a registered
		// API object.
		iwxapi = WXAPIFactory.createWXAPI(context, APP_ID, true);
		iwxapi.registerApp(APP_ID);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.public_title_back:
		case R.id.public_title_back_title:
			finish();
			break;
		case R.id.share_iv:
			showPopwindow();
			break;
		default:
			break;
		}
	}

	/**
	 * Set by the popup listener just before the share image is requested, and read when that image
	 * loads. It is 0 until an option is picked. A second tap before the first image loads
	 * overwrites it, so both loads follow the later choice.
	 */
	int otype = 0;

	private void showPopwindow() {
		View contentView = ((ViewGroup) findViewById(android.R.id.content))
				.getChildAt(0);

		final View view = View.inflate(this, R.layout.activity_s_woyaofenxiang_item, null);

		// Looks up the platform status bar height. When the dimen is not found, id is 0 and height
		// stays 0, so the popup is as tall as the screen. Example: a 1920 px screen with a 72 px
		// status bar gives a 1848 px popup.
		int id = getResources().getIdentifier("status_bar_height", "dimen",
				"android");
		int height = 0;
		if (id > 0) {
			height = getResources().getDimensionPixelSize(id);
		}

		final PopupWindow popWindow = new PopupWindow(view,
				getResources().getDisplayMetrics().widthPixels,
				getResources().getDisplayMetrics().heightPixels - height);
		popWindow.setAnimationStyle(R.style.AnimBottom);
		popWindow.setFocusable(true);
		// 允许点击外部时消失
		popWindow.setOutsideTouchable(true);

		View.OnClickListener listener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.weixin_layout: // 微信
					otype = 1;
					API.getUserSharePic(context, SWoyaotuiguangActivity.this, true);
					break;
				case R.id.pengyouquan_layout: // 朋友圈
					otype = 2;
					API.getUserSharePic(context, SWoyaotuiguangActivity.this, true);
					break;
				case R.id.img_layout: // 生成图片
					otype = 3;
					API.getUserSharePic(context, SWoyaotuiguangActivity.this, true);
					break;
				}
				// Every tap dismisses the popup, including a tap on container_layout, which
				// matches no case. Only the three options start a request.
				popWindow.dismiss();
			}

		};

		view.findViewById(R.id.container_layout).setOnClickListener(listener);
		view.findViewById(R.id.weixin_layout).setOnClickListener(listener);
		view.findViewById(R.id.pengyouquan_layout).setOnClickListener(listener);
		view.findViewById(R.id.img_layout).setOnClickListener(listener);
		// 半透明背景
		ColorDrawable dw = new ColorDrawable(0x30000000);
		popWindow.setBackgroundDrawable(dw);
		// Anchored at the bottom centre of the activity's root content view and shown with the
		// AnimBottom animation.
		popWindow.showAtLocation(contentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}
	
	@Override
	public void onSuccess(String data, String tag) {
		// Drops anything before the first "{" in the reply. A reply with no "{" keeps only its last
		// character, which fails to parse.
		data = StringUtils.substring(data, data.indexOf("{"));
		if (StringUtils.equals(tag, "spreadPic")) {
			data = StringUtils.substring(data, data.indexOf("{"));
			// Clearing first makes a new reply replace the carousel rather than append to it. A
			// null, empty or missing list returns after the clear without re-initialising the
			// slide show.
			advertiseList.clear();
			JSONObject ret = getJsonObject(data);
			if(ret == null){
				Toasts.show(context,"没有更多数据了");
				return;
			}
			JSONArray arr = getJsonArray(getJsonObject(ret, "result"), "list");
			if(arr == null || arr.length() == 0){
				return;
			}
			int length = arr.length();
			for (int i = 0; i < length; i++) {
				// An entry that fails to parse, for example one with no sha_pic, is skipped, so
				// the carousel can hold fewer images than the list has entries.
				try {
					JSONObject jsonObj = arr.getJSONObject(i);
					Advertise item = new Advertise();
					item.img = "http://images.example/" + jsonObj.getString("sha_pic");
					item.ban_jumptype = "13";
					advertiseList.add(item);
				} catch (Exception e) {
				}
			}

			// The indicator gets one dot per parsed item with focus on the first, and then the
			// slide show starts looping.
			flowIndicator.setCount(advertiseList.size());
			flowIndicator.setFocus(0);
			slideShowView.initData(flowIndicator, advertiseList, 1);
			slideShowView.playLoop();
		}
		
		if(StringUtils.equals(tag, "userInfo")){
			JSONObject json = getJsonObject(data);
			if(json == null)
				return;
			
			// Only code "200" counts as success. Any other code shows the server's msg as a toast.
			if (StringUtils.equals(json.optString("code", ""), "200")) {
				JSONObject result = getJsonObject(getJsonObject(json, "result"), "user");
				ImageView erweima = FindView.byId(getWindow(), R.id.erweima_iv);
				String use_qrcode_pic = result.optString("use_qrcode_pic");
				// A blank QR path hides the image view. Otherwise the image loads with logo_round
				// as the placeholder.
				if(StringUtils.isBlank(use_qrcode_pic)){
					erweima.setVisibility(View.GONE);	
				} else {
					ImageLoaderManager.getImgMager(R.drawable.logo_round).loadImg(erweima, "http://images.example/" + use_qrcode_pic);
				}
			} else {
				Toasts.show(context, json.optString("msg", ""));
			}
		}
		
		if(StringUtils.equals(tag, "getUserSharePic")){
			JSONObject json = getJsonObject(data);
			if(json == null)
				return;
			
			if (StringUtils.equals(json.optString("code", ""), "200")) {
				JSONObject result = getJsonObject(json, "result");
				String sharePic = result.optString("share_pic");
				// A blank share_pic ends here with no load and no toast.
				if(StringUtils.isNotBlank(sharePic)){
					ImageLoaderManager.getImgMager(R.drawable.logo).loadImage("http://images.example/" + sharePic, new ImageLoadingListener() {
						
						@Override
						public void onLoadingStarted(String imageUri, View view) {
							
						}
						
						@Override
						public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
							Toasts.show(context, "图片保存失败："+failReason.toString());
						}
						
						@Override
						public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
							// Example: tapping pengyouquan_layout sets otype to 2, so the loaded
							// bitmap goes to the Moments scene. Value 3, or any value other than 1
							// and 2, takes the save branch.
							if(otype == 1){
								send(loadedImage, SendMessageToWX.Req.WXSceneSession);
							} else if(otype == 2){
								send(loadedImage, SendMessageToWX.Req.WXSceneTimeline);
							} else {
								File file = saveImageToPhotos(context, loadedImage);
								// A null result means saveImageToPhotos already showed its own
								// failure toast.
								if (file != null) {
									Toasts.show(context, "图片已保存至" + file.getAbsolutePath());
								}
							}
						}
						
						@Override
						public void onLoadingCancelled(String imageUri, View view) {
							
						}
					});
				}
			} else {
				Toasts.show(context, json.optString("msg", ""));
			}
		}
		
	}
	
	//微信发送请求到第三方
	private void send(Bitmap bmp, int type)
	{
		WXImageObject imgObj = new WXImageObject(bmp);

		WXMediaMessage msg = new WXMediaMessage();
		msg.mediaObject = imgObj;

		Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
		bmp.recycle();
 
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The transaction is "img" followed by the current milliseconds, which gives each request
		// its own tag.
		req.transaction = buildTransaction("img");
		req.message = msg;
		req.scene = type;    // 0 发给好友，1 发到朋友圈
		iwxapi.sendReq(req);
	}
	
	
	//生成transaction字段
	private String buildTransaction(final String type) {
		// A null type yields only the millisecond count as a string.
		return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
	}

	@Override
	public void onFail(Exception e, String tag) {
		// Every tag gets the same toast, and otype keeps its last value.
		Toasts.show(context, "请求失败，请稍后再试");
	}
	
	//将图片保存到本地
		private File saveImageToPhotos(Context context, Bitmap bmp) {
		    //首先保存图片
		    File appDir = new File(Environment.getExternalStorageDirectory(), "shelan");
		    if (!appDir.exists()) {
		        appDir.mkdir();
		    }
		     
		    // The name comes from the current milliseconds, so separate saves get distinct files.
		    // The bitmap is written as JPEG at quality 100.
		    String fileName = System.currentTimeMillis() + ".jpg";
		    File file = new File(appDir, fileName);
		    try {
		    FileOutputStream fos = new FileOutputStream(file);
		    bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
		    fos.flush();
		    fos.close();
		    } catch (FileNotFoundException e) {
		        e.printStackTrace();
		    } catch (IOException e) {
		        e.printStackTrace();
		    }
		    //保存图片后插入系统相册
		    try {
				// Registers the written file with the MediaStore image gallery. If the file cannot
				// be opened, FileNotFoundException leads to a toast and a null return, so the
				// caller skips its success toast.
				MediaStore.Images.Media.insertImage(context.getContentResolver(),
				        file.getAbsolutePath(), fileName, null);
			} catch (FileNotFoundException e) {
				Toasts.show(context, "文件保存失败");
				return null;
			}
		    return file;
		}
	
	
	//根据图片的url路径获得Bitmap对象
		public static final Bitmap returnBitMap(String url) {
			// Fetches and decodes the image synchronously over the network, so it must run off the
			// main thread, which Android forbids network calls on. It returns null for a malformed
			// URL, an I/O error, or bytes that decodeStream cannot decode.
			try {
				HttpURLConnection conn = (HttpURLConnection) new URL(url)
						.openConnection();
				conn.setDoInput(true);
				conn.connect();
				InputStream is = conn.getInputStream();
				Bitmap bitmap = BitmapFactory.decodeStream(is);
				is.close();
				conn.disconnect();
				return bitmap;
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
			return null;
		}
	
}
