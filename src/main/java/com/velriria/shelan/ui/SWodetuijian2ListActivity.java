/*
 * Shows one user's summary in a header filled from intent extras, then pages through that user's
 * child users with the childrenUser call. The header values come from the caller, such as a row
 * tapped in STuijianxiangqingListActivity. The mingxi_layout button opens that screen for the same
 * use_id, so the two screens can lead into each other. Pull-down resets page to 1 and pull-up
 * keeps it. onSuccess clears items on page 1, updates the two counts, appends the parsed rows and
 * advances page only when rows arrived.
 */
package com.velriria.shelan.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.cicue.tools.FindView;
import com.cicue.tools.Toasts;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.velriria.shelan.R;
import com.velriria.shelan.api.API;
import com.velriria.shelan.api.DataListener;
import com.velriria.shelan.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SWodetuijian2ListActivity extends BaseActivity implements View.OnClickListener, DataListener {
	private PullToRefreshListView mPullRefreshListView;
	private MyAdapter mAdapter;
	/**
	 * Child-user rows from all pages since the last reload, keyed level, millet, use_addtime,
	 * use_id and use_phone; the adapter reads these keys.
	 */
	private List<Map<String, String>> items = new ArrayList<>();
	private Context context = null;
	/**
	 * Next page to request: reset to 1 on pull-down and incremented after each reply that carries
	 * rows.
	 */
	int page = 1;
	/**
	 * The user whose children are listed; taken from the use_id extra and sent with every request
	 * and with the mingxi_layout link.
	 */
	String u_id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_s_wodetuijian2_list);
		context = this;
		((TextView) FindView.byId(this.getWindow(), R.id.user_item_1_tv))
				.setText(this.getIntent().getExtras().getString("use_phone"));
		TextView t = FindView.byId(this.getWindow(), R.id.user_item_2_tv);
		// Level "1" and "2" map to fixed labels, and any other value from the extra is shown
		// unchanged, as the adapter does for rows.
		if (StringUtils.equals(this.getIntent().getExtras().getString("level"), "1")) {
			t.setText("一级");
		} else if (StringUtils.equals(this.getIntent().getExtras().getString("level"), "2")) {
			t.setText("二级");
		} else {
			t.setText(this.getIntent().getExtras().getString("level"));
		}

		((TextView) FindView.byId(this.getWindow(), R.id.user_item_3_tv))
				.setText(this.getIntent().getExtras().getString("millet"));
		((TextView) FindView.byId(this.getWindow(), R.id.user_item_4_tv))
				.setText(this.getIntent().getExtras().getString("use_addtime"));
		
		// u_id is set before initViews, because initViews starts the first load and loadData sends
		// u_id.
		u_id = this.getIntent().getExtras().getString("use_id");

		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private void initViews() {
		findViewById(R.id.public_title_back).setOnClickListener(this);
		findViewById(R.id.public_title_back_title).setOnClickListener(this);
		findViewById(R.id.public_save_tx).setOnClickListener(this);
		findViewById(R.id.mingxi_layout).setOnClickListener(this);

		mPullRefreshListView = findViewById(R.id.list_view);
		// BOTH gives pull-down for a reload from page 1 and pull-up for the next page.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				page = 1;
				loadData();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				loadData();
			}

		});
		mAdapter = new MyAdapter(this);
		ListView mListView = mPullRefreshListView.getRefreshableView();
		mListView.setAdapter(mAdapter);

		// Starts the first load through the refresh listener; since page starts at 1, either
		// callback requests the first page.
		mPullRefreshListView.setRefreshing(true);
	}

	/** 数据加载 */
	private void loadData() {
		// The last argument is sent as a fixed value on every request, and only page changes
		// between calls.
		API.childrenUser(this, this, true, u_id, page + "", "2");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.public_title_back:
		case R.id.public_title_back_title:
			finish();
			break;
		case R.id.mingxi_layout:
			// Opens the record list for the same user this screen shows.
			Intent intent = new Intent();
			intent.putExtra("use_id", u_id);
			intent.setClass(context, STuijianxiangqingListActivity.class);
			startActivity(intent);
			break;
		}

	}

	@Override
	public void onSuccess(String result, String url) {
		if (StringUtils.equals("childrenUser", url)) {

			// Clearing before parsing means a reload whose reply is null or empty leaves the list
			// empty instead of showing stale rows.
			if (page == 1) {
				items.clear();
			}
			JSONObject json = getJsonObject(result);
			if (json == null) {
				mPullRefreshListView.onRefreshComplete();
				Toasts.show(context, "没有更多数据了");
				mAdapter.notifyDataSetChanged();
				mPullRefreshListView.onRefreshComplete();
				return;
			}

			JSONObject jRes = getJsonObject(json, "result");
			// Both counts default to "0" when missing and are replaced on every reply, whatever
			// page it is.
			String people_no = jRes.optString("userCount", "0");
			((TextView) FindView.byId(this.getWindow(), R.id.people_no)).setText(people_no);
			String millet = jRes.optString("UserMilletCount", "0");
			((TextView) FindView.byId(this.getWindow(), R.id.millet_tv)).setText(millet);
			// 获取list
			JSONArray array = getJsonArray(jRes, "list");

			// No rows means page is not advanced, so another pull-up asks for the same page again.
			if (array == null || array.length() == 0) {
				mPullRefreshListView.onRefreshComplete();
				Toasts.show(context, "没有更多数据了");
				mAdapter.notifyDataSetChanged();
				mPullRefreshListView.onRefreshComplete();
				return;
			}
			// The page moves on only once this one brought rows.
			page++;
			int len = array.length();
			for (int i = 0; i < len; i++) {
				try {
					// An element that is not a JSON object is skipped and the others are still
					// added; missing fields are stored as empty strings.
					JSONObject object = array.getJSONObject(i);
					Map<String, String> map = new HashMap<String, String>();
					map.put("level", object.optString("level", ""));
					map.put("millet", object.optString("millet", ""));
					map.put("use_addtime", object.optString("use_addtime", ""));
					map.put("use_id", object.optString("use_id", ""));
					map.put("use_phone", object.optString("use_phone", ""));

					items.add(map);
				} catch (JSONException ex) {
				}

			}
			mAdapter.notifyDataSetChanged();
			mPullRefreshListView.onRefreshComplete();
		}

	}

	/**
	 * Failure leaves items and page unchanged, so pulling again retries the same page.
	 */
	@Override
	public void onFail(Exception error, String url) {
		Toasts.show(context, "请求失败，请稍后再试");
		mPullRefreshListView.onRefreshComplete();
	}

	/**
	 * Adapter positions run from 0 over items. No item click listener is set on this list.
	 */
	private class MyAdapter extends BaseAdapter {
		private LayoutInflater inflater = null;
		private Context context = null;

		public MyAdapter(Context context) {
			this.context = context;
			this.inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("InflateParams")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			convertView = inflater.inflate(R.layout.activity_s_wodetuijian_listview_item, null);

			Map<String, String> map = items.get(position);
			((TextView) FindView.byId(convertView, R.id.item_1_tv)).setText(map.get("use_phone"));
			TextView t = FindView.byId(convertView, R.id.item_2_tv);
			// Levels "1" and "2" get fixed labels; any other value is shown as stored.
			if (StringUtils.equals(map.get("level"), "1")) {
				t.setText("一级");
			} else if (StringUtils.equals(map.get("level"), "2")) {
				t.setText("二级");
			} else {
				t.setText(map.get("level"));
			}
			((TextView) FindView.byId(convertView, R.id.item_3_tv)).setText(map.get("millet"));
			((TextView) FindView.byId(convertView, R.id.item_4_tv)).setText(map.get("use_addtime"));

			return convertView;

		}
	}
}
