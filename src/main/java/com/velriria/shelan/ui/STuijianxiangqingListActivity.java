/*
 * Lists the records stored for one user, the use_id passed in by the caller, one page at a time
 * through the returnMilletDetailed call. Pull-down resets page to 1 and pull-up keeps it, and both
 * call loadData with the user id and page. onSuccess parses the reply's list into string maps in
 * items, which the adapter reads, and advances page only when rows arrived. Tapping a row opens
 * SWodetuijian2ListActivity for that row's user and passes the row's fields along as extras.
 */
package com.velriria.shelan.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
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

public class STuijianxiangqingListActivity extends BaseActivity implements View.OnClickListener, DataListener {
	private PullToRefreshListView mPullRefreshListView;
	private MyAdapter mAdapter;
	/**
	 * Parsed rows for all pages since the last reload, keyed use_id, use_phone, det_level,
	 * det_millet and det_addtime; both the adapter and the row click read it.
	 */
	private List<Map<String, String>> items = new ArrayList<>();
	private Context context = null;
	/**
	 * Next page to request. It is reset to 1 on pull-down and advanced after each response that
	 * brings rows.
	 */
	int page = 1;
	/**
	 * The user whose records are listed; read once from the use_id extra in onCreate and sent with
	 * every page request.
	 */
	String u_id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_s_tuijianxiangqing_list);
		context = this;
		// The use_id extra has to be present: the extras bundle is read directly, and u_id goes
		// into every request.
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

		mPullRefreshListView = findViewById(R.id.list_view);
		// BOTH allows pull-down to reload from page 1 and pull-up to fetch the next page.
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
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position is offset by one because of the pull-to-refresh header
				Map<String, String> map = items.get(position - 1);
				// The extras carry the tapped row's own values, so the next screen can show its
				// header before loading anything.
				Intent intent = new Intent();

				// The rows here are stored under use_id, use_phone and det_* keys; the next screen
				// reads level, millet and use_addtime.
				intent.putExtra("level", map.get("det_level"));
				intent.putExtra("millet", map.get("det_millet"));
				intent.putExtra("use_addtime", map.get("det_addtime"));
				intent.putExtra("use_id", map.get("use_id"));
				intent.putExtra("use_phone", map.get("use_phone"));
				intent.setClass(context, SWodetuijian2ListActivity.class);
				startActivity(intent);
			}
		});

		// Starts the first load through the refresh listener; page is still 1, so either callback
		// asks for the first page.
		mPullRefreshListView.setRefreshing(true);
	}

	/** 数据加载 */
	private void loadData() {
		API.returnMilletDetailed(this, this, true, u_id, page + "");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.public_title_back:
		case R.id.public_title_back_title:
			finish();
			break;

		}

	}

	@Override
	public void onSuccess(String result, String url) {
		if (StringUtils.equals("returnMilletDetailed", url)) {

			// Clearing comes before any check on the reply, so a reload whose reply is null or
			// empty ends with an empty list, not the old rows.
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

			// The rows are read from the list array under result.
			JSONObject jRes = getJsonObject(json, "result");
			// 获取list
			JSONArray array = getJsonArray(jRes, "list");

			// With no rows, page stays the same, so the next pull-up asks for this page again and
			// the message repeats.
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
					// An element that is not a JSON object is skipped, and the rest of the page is
					// still added; absent fields are stored as empty strings.
					JSONObject object = array.getJSONObject(i);
					Map<String, String> map = new HashMap<String, String>();

					map.put("use_id", object.optString("use_id", ""));
					map.put("use_phone", object.optString("use_phone", ""));
					map.put("det_level", object.optString("det_level", ""));
					map.put("det_millet", object.optString("det_millet", ""));
					map.put("det_addtime", object.optString("det_addtime", ""));

					items.add(map);
				} catch (JSONException ex) {
				}

			}
			mAdapter.notifyDataSetChanged();
			mPullRefreshListView.onRefreshComplete();
		}

	}

	/**
	 * On failure items and page are left alone, so the next pull repeats the same request.
	 */
	@Override
	public void onFail(Exception error, String url) {
		Toasts.show(context, "请求失败，请稍后再试");
		mPullRefreshListView.onRefreshComplete();
	}

	/**
	 * Uses the shared list-item layout and reads items by adapter position, which starts at 0 with
	 * no header offset.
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
			// Levels "1" and "2" get fixed labels; any other value, including an empty one, is
			// shown as stored.
			if (StringUtils.equals(map.get("det_level"), "1")) {
				t.setText("一级");
			} else if (StringUtils.equals(map.get("det_level"), "2")) {
				t.setText("二级");
			} else {
				t.setText(map.get("det_level"));
			}

			((TextView) FindView.byId(convertView, R.id.item_3_tv)).setText(map.get("det_millet"));
			((TextView) FindView.byId(convertView, R.id.item_4_tv)).setText(map.get("det_addtime"));

			return convertView;

		}
	}
}
