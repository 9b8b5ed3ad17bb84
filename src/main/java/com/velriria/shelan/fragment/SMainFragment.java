/*
 * Home tab that shows a list of banner images and the user's invested total, and sends taps to
 * other screens. onCreateView wires the click listeners, puts an adapter over the shared items
 * list and requests banners; onResume requests user info. The banner reply, the user-info reply
 * and the getMiscellaneous URL reply all arrive in onSuccess, which tells them apart by tag. Each
 * branch then fills items, fills a TextView or opens a web page. After banners load, the list's
 * height is set to the summed height of its rows.
 */
package com.velriria.shelan.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cicue.tools.FindView;
import com.cicue.tools.Toasts;
import com.velriria.shelan.R;
import com.velriria.shelan.api.API;
import com.velriria.shelan.api.DataListener;
import com.velriria.shelan.base.BaseActivity;
import com.velriria.shelan.manager.ImageLoaderManager;
import com.velriria.shelan.ui.CommonWebActivity;
import com.velriria.shelan.ui.SJifenshouyimingxiActivity;
import com.velriria.shelan.ui.SMessageListActivity;
import com.velriria.shelan.ui.SWoyaotuiguangActivity;
import com.velriria.shelan.ui.SZhangdanmingxiActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SMainFragment extends Fragment implements View.OnClickListener,DataListener{

	private ListView listView;

	private MyAdapter mAdapter;

	/**
	 * Each map holds ban_pic and ban_url for one banner. onSuccess clears and refills this list,
	 * and MyAdapter reads it by position.
	 */
	private List<Map<String, String >> items = new ArrayList<Map<String, String>>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View layout = inflater.inflate(R.layout.fragment_s_shouye, null, false);

		layout.findViewById(R.id.message_iv).setOnClickListener(this);
		layout.findViewById(R.id.woyaotuiguang_layout).setOnClickListener(this);
		layout.findViewById(R.id.public_title_back).setOnClickListener(this);
		layout.findViewById(R.id.public_title_back_title).setOnClickListener(this);
		layout.findViewById(R.id.rice_layout).setOnClickListener(this);
		layout.findViewById(R.id.millet_layout).setOnClickListener(this);
		layout.findViewById(R.id.huilv_layout).setOnClickListener(this);


		listView = FindView.byId(layout, R.id.list_view);
		mAdapter = new MyAdapter(getActivity());
		listView.setAdapter(mAdapter);
		// Banners are fetched once each time the view is created, while user info is fetched in
		// onResume every time the tab comes back.
		API.homeBanner(getActivity(), this, false);
		return layout;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	@Override
	public void onResume() {
		super.onResume();
		API.userInfo(getActivity(), this, false);
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent();
		switch (v.getId()) {
			case R.id.message_iv:
				intent.setClass(getActivity(), SMessageListActivity.class);
				startActivity(intent);
				break;

			case R.id.woyaotuiguang_layout:
				intent.setClass(getActivity(), SWoyaotuiguangActivity.class);
				startActivity(intent);
				break;

			// Both the back icon and its title open SZhangdanmingxiActivity instead of closing
			// this screen.
			case R.id.public_title_back:
			case R.id.public_title_back_title:
				intent.setClass(getActivity(), SZhangdanmingxiActivity.class);
				startActivity(intent);
				break;

			case R.id.rice_layout:
				// rice_layout and millet_layout open the same activity; they differ only in the
				// type extra, "1" or "2".
				intent.putExtra("type", "1");
				intent.setClass(getActivity(), SJifenshouyimingxiActivity.class);
				startActivity(intent);
				break;

			case R.id.millet_layout:
				intent.putExtra("type", "2");
				intent.setClass(getActivity(), SJifenshouyimingxiActivity.class);
				startActivity(intent);
				break;

			case R.id.huilv_layout:
				// Only asks for a URL here. The page opens later, in onSuccess under the
				// getMiscellaneous tag, and only if the reply code is "200".
				API.getMiscellaneous(getActivity(), this, true, "lldh_url");
				break;




			default:
				break;
		}
	}



	private class MyAdapter extends BaseAdapter {

		private Context context = null;
		private LayoutInflater inflater = null;

		public MyAdapter(Context context) {
			this.context = context;
			this.inflater = LayoutInflater.from(this.context);
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position rather than the map. Code here reads items directly instead.
			return position;
		}

		@SuppressLint("InflateParams")
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			// A fresh row is inflated on every call and convertView is not reused, so each row
			// gets its own image load and listener.
			View layout = inflater.inflate(R.layout.activity_s_shouyebanner_listview_item, null);
			Map<String, String> map = items.get(position);
			ImageView imageView = FindView.byId(layout, R.id.logo_img);
			ImageLoaderManager.getImgMager(R.drawable.logo_round)
					.loadImg(imageView, "http://app-server.example/" + map.get("ban_pic"));

			final String url = map.get("ban_url");
			// A blank ban_url, which is stored as "" when the key is missing, leaves the image
			// without a click listener.
			if (StringUtils.isNotBlank(url)){
				imageView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						Intent intent = new Intent();
						intent.putExtra("url", url);
						intent.putExtra("title", "");
						intent.setClass(getActivity(), CommonWebActivity.class);
						startActivity(intent);
					}
				});
			}
			return layout;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

	}

	@Override
	public void onSuccess(String result, String tag) {

		// The tags are checked in separate ifs. Each reply matches at most one of them, because
		// the tags differ.
		if (StringUtils.equals(tag, "getMiscellaneous")) {
			JSONObject resultJsonObject = BaseActivity.getJsonObject(result);
			if (resultJsonObject == null){
				return;
			}
			// Only a code of "200" counts as success. Any other code shows the reply's msg, or
			// empty text when msg is absent.
			if (StringUtils.equals(resultJsonObject.optString("code", ""), "200")){
				JSONObject resultObject = BaseActivity.getJsonObject(resultJsonObject, "result");
				String url = resultObject.optString("data");
				Intent intent = new Intent();
				intent.setClass(getActivity(), CommonWebActivity.class);
				intent.putExtra("title", "中英汇率");
				intent.putExtra("url", url);
				startActivity(intent);

			}else{
				Toasts.show(getActivity(), resultJsonObject.optString("msg",""));
			}
		}


		if (StringUtils.equals("homeBanner", tag)) {
			// Clears the list before parsing, so a failed or empty reply leaves it empty.
			// notifyDataSetChanged runs on every exit path, so the view matches the cleared list.
			items.clear();
			JSONObject resultJsonObject = BaseActivity.getJsonObject(result);
			if (resultJsonObject == null) {
				Toasts.show(getActivity(), "没有更多数据了");
				mAdapter.notifyDataSetChanged();
				return;
			}
			// A missing result or list passes null through the chained helpers and is handled like
			// an empty list.
			JSONArray list = BaseActivity.getJsonArray(BaseActivity.getJsonObject(resultJsonObject, "result"), "list");
			if (list == null || list.length() == 0) {
				Toasts.show(getActivity(), "没有更多数据了");
				mAdapter.notifyDataSetChanged();
				return;
			}
			int count = list.length();
			for (int i = 0; i < count; i++) {
				// An element that is not an object is skipped, so items can end up with fewer
				// entries than the array.
				try {
					JSONObject jsonObject = list.getJSONObject(i);
					Map<String, String> map = new HashMap<String, String>();
					map.put("ban_pic", jsonObject.optString("ban_pic", ""));
					map.put("ban_url", jsonObject.optString("ban_url", ""));
					items.add(map);
				} catch (JSONException e) {
				}
			}
			mAdapter.notifyDataSetChanged();

			// Runs after notifyDataSetChanged so that it measures the new rows through the
			// adapter.
			setListViewHeightBasedOnChildren(listView);
		}


		if (StringUtils.equals(tag, "userInfo")) {
			JSONObject resultJsonObject = BaseActivity.getJsonObject(result);
			// A reply that comes after the tab was left finds no view to fill.
			if (resultJsonObject == null || getView() == null){
				return;
			}
			if (StringUtils.equals(resultJsonObject.optString("code", ""), "200")){
				JSONObject resultObject = BaseActivity.getJsonObject(resultJsonObject, "result");
				String investMoney = resultObject.optString("investMoney");
				TextView touzizonge_tv = FindView.byId(getView(), R.id.touzizonge_tv);
				// An absent investMoney gives "", so the view shows only the "¥ " prefix.
				touzizonge_tv.setText("¥ "+investMoney);


			}
		}


	}

	@Override
	public void onFail(Exception e, String tag) {
		// Every failed request, whatever its tag, shows the same toast.
		Toasts.show(getActivity(), "请求失败，请稍后再试");
	}




	/**
	 * Lays out every row through the adapter and sets the list's height to their sum plus the
	 * dividers between them. A null list, or a list with no adapter, is left unchanged.
	 */
	public static void setListViewHeightBasedOnChildren(ListView listView) {
		if (listView == null)
			return;

		ListAdapter listAdapter = listView.getAdapter();
		if (listAdapter == null) {

			return;
		}
		int totalHeight = 0;
		for (int i = 0, len = listAdapter.getCount(); i < len; i++) { // listAdapter.getCount()返回数据项的数目
			// Passing null as convertView makes the adapter build a new row for each measurement.
			View listItem = listAdapter.getView(i, null, listView);
			// A spec of 0 is MeasureSpec.UNSPECIFIED, so each row reports its natural height
			// whatever the width of the list.
			listItem.measure(0, 0); // 计算子项View 的宽高
			totalHeight += listItem.getMeasuredHeight(); // 统计所有子项的总高度
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// Example: three rows of 200px with 2px dividers give 600 + 2 * 2 = 604px.
		params.height = totalHeight + (listView.getDividerHeight() * (listAdapter.getCount() - 1));
		listView.setLayoutParams(params);

	}


}
