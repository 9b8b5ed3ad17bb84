/*
 * Places an order for one goods item, identified by the "id" extra, in a chosen quantity. Creation
 * requests goodsInfo. Every onResume requests getUserAddress, so the address line refreshes after
 * returning from SShouhuodizhiActivity. Three fields carry the state between callbacks: num, jifen
 * as received from goo_integral, and isExist, which gates submission. update() redraws the
 * quantity views and the total num × jifen. Submit sends addOrder, and the screen closes once that
 * reply carries code "200".
 */
package com.velriria.shelan.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cicue.tools.FindView;
import com.cicue.tools.Toasts;
import com.velriria.shelan.R;
import com.velriria.shelan.api.API;
import com.velriria.shelan.api.DataListener;
import com.velriria.shelan.base.BaseActivity;
import com.velriria.shelan.manager.ImageLoaderManager;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.json.JSONObject;

public class SShopDuihuanActivity extends BaseActivity implements
		View.OnClickListener, DataListener {
	private TextView titleTv;
	String id;
	TextView shoujianrenTv;
	TextView addressTv;
	/**
	 * Kept as the raw string from the reply and parsed only in update(). NumberUtils.toInt gives 0
	 * for a non-numeric value, so the total then shows 0.
	 */
	String jifen="0";
	/**
	 * The quantity starts at 1. The minus branch keeps it at 1 or above, and the shown code sets
	 * no upper limit.
	 */
	int num=1;
	/**
	 * Set true only when getUserAddress returns a non-blank name; submit refuses to order while it
	 * is false.
	 */
	boolean isExist = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_s_shopduihuan);

		id = getIntent().getExtras().getString("id");

		initViews();
	}

	private void initViews() {
		findViewById(R.id.public_title_back).setOnClickListener(this);
		findViewById(R.id.public_title_back_title).setOnClickListener(this);
		titleTv = findViewById(R.id.public_title_tx);
		shoujianrenTv = findViewById(R.id.shoujianren_tv);
		addressTv = findViewById(R.id.dizhi_tv);
		findViewById(R.id.minus_tv).setOnClickListener(this);
		findViewById(R.id.plus_tv).setOnClickListener(this);
		findViewById(R.id.submit_btn).setOnClickListener(this);
		findViewById(R.id.address_layout).setOnClickListener(this);

		API.goodsInfo(context, this, true, id);
	}

	@Override
	public void onClick(View v) {
		Intent mIntent = new Intent();
		switch (v.getId()) {
		case R.id.minus_tv:
			// At 1, the minus branch returns before decrementing or redrawing, so the quantity
			// never goes below 1.
			if (num == 1)
				return;
			num--;
			update();
			break;
		case R.id.plus_tv:
			num++;
			update();
			break;
		case R.id.public_title_back:
		case R.id.public_title_back_title:
			finish();
			break;
		case R.id.address_layout:
			mIntent.setClass(context, SShouhuodizhiActivity.class);
			startActivity(mIntent);
			break;
		case R.id.submit_btn:
			// An order needs a bound address, so tapping submit only shows a toast until the
			// address reply has set isExist.
			if(!isExist){
				Toasts.show(context, "请绑定收货地址");
				return;
			}
			// The quantity is sent as its decimal string, e.g. "3".
			API.addOrder(context, this, true, id,num+"");
			break;

		default:
			break;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// onResume also runs right after onCreate, so the first address request goes out alongside
		// goodsInfo. It runs again each time the user returns from the address screen.
		API.getUserAddress(context, this, true);
	}

	/**
	 * Writes num into three views and the total into jifen_total_tv. For example, num 3 with jifen
	 * "150" shows 450.
	 */
	private void update() {
		((TextView) FindView.byId(getWindow(), R.id.num_tv_show)).setText(num
				+ "");
		((TextView) FindView.byId(getWindow(), R.id.num_tv)).setText(num + "");
		((TextView) FindView.byId(getWindow(), R.id.num_total_tv))
				.setText(num + "");
		((TextView) FindView.byId(getWindow(), R.id.jifen_total_tv))
				.setText((num * NumberUtils.toInt(jifen)) + "");
	}

	@Override
	public void onSuccess(String json, String action) {
		if (StringUtils.equals(action, "getUserAddress")) {
			JSONObject root = getJsonObject(json);
			if (root == null) {
				return;
			}
			if (StringUtils.equals(root.optString("code", ""), "200")) {
				JSONObject result = getJsonObject(root, "result");
				JSONObject info = getJsonObject(result, "info");
				if (info == null) {
					return;
				}
				String fullname = info.optString("add_fullname");
				String phone = info.optString("add_phone");
				String city = info.optString("add_city");
				String address = info.optString("add_address");

				// A blank name counts as no address, whatever the other fields hold, and the
				// screen then shows the bind prompt.
				if (StringUtils.isNotBlank(fullname)) {
					shoujianrenTv.setText("收件人：" + fullname + "  " + phone);
					addressTv.setText("收货地址：" + city + address);
					addressTv.setVisibility(View.VISIBLE);
					isExist=true;
				} else {
					shoujianrenTv.setText("绑定收货地址");
					addressTv.setText("");
					addressTv.setVisibility(View.GONE);
				}
			} else {
				// On a non-200 code the server's msg is shown, or an empty toast if msg is absent.
				Toasts.show(context, root.optString("msg", ""));
			}
		}
		
		// The branches are separate ifs rather than else-ifs, but each matches only its own action
		// string.
		if (StringUtils.equals(action, "goodsInfo")) {
			JSONObject root = getJsonObject(json);
			if (root == null) {
				return;
			}
			if (StringUtils.equals(root.optString("code", ""), "200")) {
				JSONObject result = getJsonObject(root, "result");
				JSONObject info = getJsonObject(result, "info");
				ImageView pic_iv = FindView.byId(getWindow(),
						R.id.pic_iv);
				ImageLoaderManager.getImgMager(R.drawable.logo_round).loadImg(
						pic_iv,
						"http://app-host.example/" + info.optString("goo_headpic"));
				((TextView) FindView.byId(getWindow(), R.id.title_tv))
						.setText(info.optString("goo_name"));
				((TextView) FindView.byId(getWindow(), R.id.jifen_tv))
						.setText(jifen=info.optString("goo_integral","0"));
				// Recomputes the total with the new jifen and the current num, which may already
				// differ from 1 if the user tapped plus first.
				update();
			}
		}
		if (StringUtils.equals(action, "addOrder")) {
			JSONObject root = getJsonObject(json);
			if (root == null) {
				return;
			}
			if (StringUtils.equals(root.optString("code", ""), "200")) {
				Toasts.show(context, "兑换成功！");
				// Closing on success returns to the previous screen. On failure the screen stays
				// so the user can retry.
				finish();
			}else{
				Toasts.show(context, root.optString("msg", ""));
			}
		}
	
	}

	@Override
	public void onFail(Exception e, String action) {
		Toasts.show(context, "请求失败，请稍后再试");
	}
}
