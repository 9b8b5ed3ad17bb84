/*
 * Shows a paged list of money entries with two totals, loaded by the returnMoneyDetailed call.
 * Pull-down and pull-up both call loadData, which sends the current page, and replies are handled
 * in onSuccess and onFail. onSuccess turns each entry into a string map in items, the one list the
 * adapter reads, then advances page and stops the refresh spinner. A pull-down sets page back to
 * 1, and the page-1 reply clears items first, so a reload rebuilds the list instead of appending
 * to it.
 */
package com.velriria.shelan.ui;

import android.annotation.SuppressLint;
import android.content.Context;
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

public class STouzishouyimingxiListActivity extends BaseActivity implements View.OnClickListener, DataListener {
	private PullToRefreshListView mPullRefreshListView;
	private MyAdapter mAdapter;
	/**
	 * Rows from every page loaded since the last reset, one map per entry keyed by its JSON field
	 * name; the adapter and the click handler both index into it.
	 */
	private List<Map<String, String>> items = new ArrayList<>();
	private Context context = null;
	/**
	 * Next page to request. A pull-down resets it to 1, and it is advanced on every response that
	 * brings rows.
	 */
	int page = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_s_touzishouyimingxi_list);
		context = this;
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
		// BOTH turns on pull-down (reload from page 1) and pull-up (next page) for the same list.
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
			}
		});

		// Shows the refresh indicator and starts the first load through the listener above; page
		// is still 1, so either callback asks for the first page.
		mPullRefreshListView.setRefreshing(true);
	}

	/** 数据加载 */ 
	private void loadData() {
		API.returnMoneyDetailed(this, this, true, page + "");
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
		if (StringUtils.equals("returnMoneyDetailed", url)) {

			// Clearing happens before the reply is checked, so a reload whose reply is null or
			// empty leaves an empty list, not the old rows.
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
			// Both totals default to "0" when the key is missing and are replaced on every reply,
			// whichever page it is.
			String yidaozhangshouyi = jRes.optString("accountCaseUser", "0");
			((TextView) FindView.byId(this.getWindow(), R.id.yidaozhangshouyi_tv)).setText(yidaozhangshouyi);
			String weidaozhangshouyi = jRes.optString("notAccountCaseUser", "0");
			((TextView) FindView.byId(this.getWindow(), R.id.weidaozhangshouyi_iv)).setText(weidaozhangshouyi);
			// 获取list
			JSONArray array = getJsonArray(jRes, "log");

			// An empty or missing log array ends paging: page is not advanced, so the next pull-up
			// asks for the same page again.
			if (array == null || array.length() == 0) {
				mPullRefreshListView.onRefreshComplete();
				Toasts.show(context, "没有更多数据了");
				mAdapter.notifyDataSetChanged();
				mPullRefreshListView.onRefreshComplete();
				return;
			}
			// The page moves on only once this one brought rows.
			page++;
			// Example: a page-1 reply with 10 entries fills items with 10 maps and page becomes 2;
			// the next pull-up appends page 2's entries after them.
			int len = array.length();
			for (int i = 0; i < len; i++) {
				try {
					// A log element that is not a JSON object throws and is skipped, while the
					// rest of the page is still added; missing fields become empty strings.
					JSONObject object = array.getJSONObject(i);
					Map<String, String> map = new HashMap<String, String>();
					
					map.put("cas_name", object.optString("cas_name", ""));
					map.put("use_id", object.optString("use_id", ""));
					map.put("log_money", object.optString("log_money", ""));
					map.put("log_addtime", object.optString("log_addtime", ""));
					map.put("cu_total_money", object.optString("cu_total_money", ""));

					items.add(map);
				} catch (JSONException ex) {
				}

			}
			mAdapter.notifyDataSetChanged();
			mPullRefreshListView.onRefreshComplete();
		}

	}

	/**
	 * A failed request leaves items and page unchanged, so pulling again retries the same page.
	 */
	@Override
	public void onFail(Exception error, String url) {
		Toasts.show(context, "请求失败，请稍后再试");
		mPullRefreshListView.onRefreshComplete();
	}

	/**
	 * Adapter positions count from 0 over items, while the click handler has to subtract one for
	 * the header.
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
			((TextView) FindView.byId(convertView, R.id.item_1_tv)).setText(map.get("cas_name"));
			((TextView) FindView.byId(convertView, R.id.item_2_tv)).setText(map.get("cu_total_money") + "元");
			((TextView) FindView.byId(convertView, R.id.item_3_tv)).setText(map.get("log_money") + "元");
			((TextView) FindView.byId(convertView, R.id.item_4_tv)).setText(map.get("log_addtime"));

			return convertView;

		}
	}
}
