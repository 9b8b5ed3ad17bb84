/*
 * Shows the user's messages in a pull-to-refresh list that loads one page per request. Pulling
 * down resets the page counter to 1, and pulling up asks for the current counter. Replies tagged
 * "message" are parsed into string maps in items, which the adapter reads by position. The counter
 * moves on only when a reply brings rows, so an empty page is asked for again on the next pull up.
 */
package com.velriria.shelan.ui;

import android.annotation.SuppressLint;
import android.content.Context;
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

public class SMessageListActivity extends BaseActivity implements View.OnClickListener,DataListener {

	private PullToRefreshListView mPullRefreshListView;
	/**
	 * One map per message, keyed mes_id, mes_title, mes_detailed, mes_addtime and is_read, each ""
	 * when the field is missing. onSuccess fills it and MyAdapter reads it.
	 */
	private List<Map<String, String>> items = new ArrayList<Map<String, String>>();
	private MyAdapter mAdapter;
	private Context context = null;
	
	/**
	 * Next page to request. A reply that arrives while it is 1 replaces the list instead of adding
	 * to it.
	 */
	int page=1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_s_message_list);
		context = this;
		
		initViews();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
	}

	private void initViews(){
		findViewById(R.id.public_title_back).setOnClickListener(this);
		findViewById(R.id.public_title_back_title).setOnClickListener(this);
		findViewById(R.id.public_save_tx).setOnClickListener(this);
		
		mPullRefreshListView = findViewById(R.id.list_view);
		// BOTH enables pull down at the top and pull up at the bottom, each mapped to its own
		// callback below.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Back to page 1 so onSuccess clears the old rows before adding the fresh first
				// page.
				page=1;
				loadData();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				loadData();
			}
		});
		
		mAdapter = new MyAdapter(this);
		mPullRefreshListView.getRefreshableView().setAdapter(mAdapter);
		// Opens the screen in the refreshing state; onCreate itself never calls loadData.
		mPullRefreshListView.setRefreshing(true);
	}

	private void loadData(){
		// The page number goes out as a string, and this activity receives the reply through
		// onSuccess.
		API.message(SMessageListActivity.this, this, true, ""+page);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
		case R.id.public_title_back:
		case R.id.public_title_back_title:
			finish();
			break;
		default:
			break;
		}
	}
	
	@Override
	public void onSuccess(String result, String tag) {

		if (StringUtils.equals("message", tag)) {
			
			// Clearing happens before any check, so a first page that fails to parse or is empty
			// leaves the list empty.
			if (page==1) {
				items.clear();
			}
			JSONObject jsonObject = getJsonObject(result);

			// An unparsable reply ends the refresh, shows "no more data" and redraws without
			// changing page.
			if (jsonObject == null) {
				mPullRefreshListView.onRefreshComplete();
				Toasts.show(context, "没有更多数据了");
				mAdapter.notifyDataSetChanged();
				mPullRefreshListView.onRefreshComplete();
				return;
			}

			// 获取基本信息
			JSONObject resultObj = getJsonObject(jsonObject, "result");

			// 获取列表数据
			JSONArray jarrs = getJsonArray(resultObj, "list");
			// No rows means page is left as is, so the next pull up requests the same page again.
			if (jarrs == null || jarrs.length() == 0) { 
				mPullRefreshListView.onRefreshComplete();
				Toasts.show(context, "没有更多数据了");
				mAdapter.notifyDataSetChanged();
				mPullRefreshListView.onRefreshComplete();
				return;
			}
			
			// The page moves on only once this one brought rows.
			page++;
			int len = jarrs.length();
			// Example: page 1 returns three rows, so items holds 3 maps and page becomes 2. An
			// element that isn't an object is skipped without a message.
			for(int i=0;i<len;i++){
				try {
					JSONObject jsonObj = jarrs.getJSONObject(i);
					Map<String, String> map = new HashMap<String, String>();
					map.put("mes_id", jsonObj.optString("mes_id",""));
					map.put("mes_title", jsonObj.optString("mes_title",""));
					map.put("mes_detailed", jsonObj.optString("mes_detailed",""));
					map.put("mes_addtime", jsonObj.optString("mes_addtime",""));
					map.put("is_read", jsonObj.optString("is_read",""));
					items.add(map);
				} catch (JSONException e) {
				}
			}
			mAdapter.notifyDataSetChanged();
			mPullRefreshListView.onRefreshComplete();
		}
	}

	@Override
	public void onFail(Exception e, String tag) {
		Toasts.show(context, "请求失败，请稍后再试");
		mPullRefreshListView.onRefreshComplete();
	}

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
			// Returns the position itself rather than the row map; callers read items directly.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("InflateParams")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			// A new row view is inflated on every call; convertView isn't reused.
			View v = inflater.inflate(R.layout.activity_s_message_listview_item, null);
			Map<String, String> map = items.get(position);
			
			TextView timeTV = FindView.byId(v, R.id.item_time);
			
			// Reads characters 5–6 as the month and 8–9 as the day of mes_addtime, dropping a
			// leading zero, so month "09" and day "05" display as "9月5日".
			String month = map.get("mes_addtime").substring(5, 7);
			if (month.startsWith("0")) {
				month = month.substring(1);
			}
			String day = map.get("mes_addtime").substring(8, 10);
			if (day.startsWith("0")) {
				day = day.substring(1);
			}
			timeTV.setText(month+"月"+day+"日");
			
			((TextView)FindView.byId(v, R.id.item_title)).setText(map.get("mes_title"));
			((TextView)FindView.byId(v, R.id.item_detail)).setText(map.get("mes_detailed"));
			
			return v;
		}
	}
	
}
