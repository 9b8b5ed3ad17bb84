/*
 * Edits the user's delivery address. onCreate requests getUserAddress and prefills the name,
 * phone, city and address fields from result.info. The city field holds "province,city,district"
 * joined by commas and is filled through a CityPicker. Submit checks the fields in a fixed order,
 * shows the message for the first failure and otherwise sends updateUserAddress. On code "200" it
 * toasts and finishes, and SShopDuihuanActivity fetches the address again in its onResume.
 */
package com.velriria.shelan.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cicue.tools.Toasts;
import com.lljjcoder.citypickerview.widget.CityPicker;
import com.velriria.shelan.R;
import com.velriria.shelan.api.API;
import com.velriria.shelan.api.DataListener;
import com.velriria.shelan.base.BaseActivity;
import com.velriria.shelan.utils.Tools;

import org.apache.commons.lang.StringUtils;
import org.json.JSONObject;

public class SShouhuodizhiActivity extends BaseActivity implements
		View.OnClickListener, DataListener {
	TextView cityTv;
	TextView nameTv;
	TextView phoneTv;
	TextView addressTv;
	boolean xieyi = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_s_shouhuodizhi);
		nameTv = findViewById(R.id.name_et);
		phoneTv = findViewById(R.id.phone_et);
		cityTv = findViewById(R.id.city_et);
		addressTv = findViewById(R.id.address_et);
		findViewById(R.id.public_title_back).setOnClickListener(this);
		findViewById(R.id.public_title_back_title).setOnClickListener(this);
		findViewById(R.id.submit_btn).setOnClickListener(this);
		findViewById(R.id.city_layout).setOnClickListener(this);

		API.getUserAddress(context, this, true);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.city_layout:
			// The text is split on commas. Exactly three parts preselect that province, city and
			// district, e.g. "A,B,C". Anything else falls back to the fixed preset below,
			// including an empty field, where split yields one empty element, and a server value
			// without commas.
			String s = cityTv.getText().toString().trim();
			String[] ss = s.split(",");
			CityPicker cityPicker;
			if (ss.length == 3) {
				cityPicker = new CityPicker.Builder(this).textSize(14)
						.title("地址").titleBackgroundColor("#FFFFFF")
						.confirTextColor("#696969").cancelTextColor("#696969")
						.textColor(getResources().getColor(R.color.tc_font_black))
						.provinceCyclic(true)
						.cityCyclic(false).districtCyclic(false)
						.province(ss[0].trim()).city(ss[1].trim())
						.district(ss[2].trim()).visibleItemsCount(7)
						.itemPadding(10).onlyShowProvinceAndCity(false).build();
			} else {
				// Default starting position for the picker when the current text isn't in
				// three-part form.
				cityPicker = new CityPicker.Builder(this).textSize(14)
						.title("地址").titleBackgroundColor("#FFFFFF")
						.confirTextColor("#696969").cancelTextColor("#696969")
						.textColor(getResources().getColor(R.color.tc_font_black))
						.provinceCyclic(true)
						.cityCyclic(false).districtCyclic(false).province("北京市")
						.city("北京市").district("昌平区").visibleItemsCount(7)
						.itemPadding(10).onlyShowProvinceAndCity(false).build();
			}
			cityPicker.show();
			cityPicker
					.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {

						@Override
						public void onSelected(String... citySelected) {
							// Only the first three selected values are used. They are joined with
							// bare commas, so the next opening of the picker splits them back into
							// three parts and preselects them.
							String province = citySelected[0];
							String city = citySelected[1];
							String district = citySelected[2];
							String code = citySelected[3];
							cityTv.setText(province.trim() + "," + city.trim()
									+ "," + district.trim());

						}
					});
			break;
		case R.id.public_title_back:
		case R.id.public_title_back_title:
			finish();
			break;
		case R.id.submit_btn:

			// Values are trimmed first, so a field holding only spaces fails the emptiness checks
			// below.
			String userName = nameTv.getText().toString().trim();
			String userMobile = phoneTv.getText().toString().trim();
			String city = cityTv.getText().toString().trim();
			String address = addressTv.getText().toString().trim();
			if (StringUtils.isEmpty(userName)) {
				Toasts.show(context, "请输入收件人");
				return;
			}

			if (StringUtils.isEmpty(userMobile)) {
				Toasts.show(context, "请输入手机号");
				return;
			}
			// Runs only after the emptiness check, so an empty phone gets the "enter phone"
			// message rather than the format message.
			if (Tools.isNotMobileNo(userMobile)) {
				Toasts.show(context, "请输入正确手机号码");
				return;
			}
			if (StringUtils.isEmpty(city)) {
				Toasts.show(context, "请选择城市");
				return;
			}
			if (StringUtils.isEmpty(address)) {
				Toasts.show(context, "请输入详细地址");
				return;
			}
			// This activity serves as both context and listener. Note that the mobile number comes
			// before the name in the argument order.
			API.updateUserAddress(this, this, true, userMobile, userName, city,
					address);
			break;
		default:
			break;
		}
	}

	@Override
	public void onSuccess(String json, String action) {
		// Drop anything the server sends before the JSON object; a reply without one fails to parse
		json = StringUtils.substring(json, json.indexOf("{"));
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
				// The fields are overwritten with the server values, and keys missing from info
				// become empty strings through optString.
				nameTv.setText(fullname);
				phoneTv.setText(phone);
				cityTv.setText(city);
				addressTv.setText(address);
			}
		}
		// Only matches the update reply, since getUserAddress replies are handled in the branch
		// above.
		if (StringUtils.equals(action, "updateUserAddress")) {
			JSONObject root = getJsonObject(json);
			if (root == null) {
				return;
			}
			if (StringUtils.equals(root.optString("code", ""), "200")) {
				// Finishing hands control back to the caller, which reloads the address when it
				// resumes.
				Toasts.show(context, "地址编辑成功！");
				finish();
			} else {
				Toasts.show(context, root.optString("msg", ""));
			}
		}
	}

	@Override
	public void onFail(Exception e, String action) {
		// Any failed request shows the same generic toast.
		Toasts.show(context, "请求失败，请稍后再试");
	}
}
