/*
 * Shows a paged list of users from the childrenUser request, together with a user count and a
 * millet total, and opens a detail screen for a tapped row. Pull-down resets page to 1 and pull-up
 * keeps the current page; both call loadData, whose reply arrives in onSuccess or onFail.
 * onSuccess clears items when page is 1, appends the parsed rows and advances page only when rows
 * came back. items and page are therefore the state shared by the refresh listener, the parser and
 * MyAdapter.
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
import com.velriria.shelan.UserCenter;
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

public class SWodetuijianListActivity extends BaseActivity implements View.OnClickListener, DataListener {

	private PullToRefreshListView mPullRefreshListView;
	private MyAdapter mAdapter;

	/**
	 * Each row is a map of five string fields (level, millet, use_addtime, use_id, use_phone),
	 * filled in onSuccess and read by MyAdapter and the click handler.
	 */
	private List<Map<String, String>> items = new ArrayList<>();

	private Context context = null;

	/**
	 * Next page to request, starting at 1; pull-down resets it and onSuccess advances it.
	 */
	int page = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_s_wodetuijian_list);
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

		// BOTH enables pull-down, which reloads from page 1, and pull-up, which loads the next
		// page.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);

		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Resetting before loading makes onSuccess clear the old rows when the reply comes
				// in.
				page = 1;
				loadData();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// After a non-empty reply page already points past it, so this asks for the
				// following page; after an empty reply it asks for the same page again.
				loadData();
			}
		});

		mAdapter = new MyAdapter(this);
		ListView actualListView = mPullRefreshListView.getRefreshableView();
		actualListView.setAdapter(mAdapter);

		actualListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Positions from the refreshable ListView run one ahead of items because it
				// carries a leading header row, so position 1 maps to items[0].
				Map<String, String> map = items.get(position - 1);
				Intent intent = new Intent();
				// All five row fields are passed on as string extras under the same keys they were
				// stored with.
				intent.putExtra("level", map.get("level"));
				intent.putExtra("millet", map.get("millet"));
				intent.putExtra("use_addtime", map.get("use_addtime"));
				intent.putExtra("use_id", map.get("use_id"));
				intent.putExtra("use_phone", map.get("use_phone"));

				intent.setClass(context, SWodetuijian2ListActivity.class);
				startActivity(intent);
			}
		});

		// Starting a refresh runs the refresh listener, so the first page is loaded here rather
		// than by a direct loadData call.
		mPullRefreshListView.setRefreshing(true);
	}

	/**
	 * Sends the current page as a string along with the signed-in user's id; this activity is the
	 * listener, so the reply comes back to onSuccess tagged "childrenUser" or to onFail.
	 */
	private void loadData() {
		API.childrenUser(SWodetuijianListActivity.this, SWodetuijianListActivity.this, true, UserCenter.getId(),
			page + "", "1");
		return;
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
	public void onSuccess(String json, String method) {

		if (StringUtils.equals("childrenUser", method)) {
			// Clearing happens before parsing, so a reload replaces the list even when the reply
			// turns out empty.
			if (page == 1) {
				items.clear();
			}
			JSONObject jsonObject = getJsonObject(json);

			// notifyDataSetChanged is still needed here because items may have just been cleared.
			if (jsonObject == null) {
				mPullRefreshListView.onRefreshComplete();
				Toasts.show(context, "没有更多数据了");
				mAdapter.notifyDataSetChanged();
				mPullRefreshListView.onRefreshComplete();
				return;
			}

			JSONObject resultObject = getJsonObject(jsonObject, "result");
			// Missing counts fall back to "0"; both are shown in views outside the list.
			String userCount = resultObject.optString("userCount", "0");
			TextView peopleNoTv = FindView.byId(getWindow(), R.id.people_no);
			peopleNoTv.setText(userCount);

			String UserMilletCount = resultObject.optString("UserMilletCount", "0");
			TextView milletTv = FindView.byId(getWindow(), R.id.millet_tv);
			milletTv.setText(UserMilletCount);

			JSONArray arr = getJsonArray(resultObject, "list");

			// An empty list still updates the counts set above, ends the refresh spinner and shows
			// a toast.
			if (arr == null || arr.length() == 0) {
				mPullRefreshListView.onRefreshComplete();
				Toasts.show(context, "没有更多数据了");
				mAdapter.notifyDataSetChanged();
				mPullRefreshListView.onRefreshComplete();
				return;
			}

			// The page moves on only once this one brought rows.
			page++;
			int length = arr.length();
			for (int i = 0; i < length; i++) {
				JSONObject obj = null;
				try {
					// A row that is not a JSON object throws here and is skipped, so items may
					// gain fewer rows than arr holds; missing fields become "".
					obj = arr.getJSONObject(i);
					Map<String, String> map = new HashMap<>();
					map.put("level", obj.optString("level", ""));
					map.put("millet", obj.optString("millet", ""));
					map.put("use_addtime", obj.optString("use_addtime", ""));
					map.put("use_id", obj.optString("use_id", ""));
					map.put("use_phone", obj.optString("use_phone", ""));
					items.add(map);
				} catch (JSONException e) {
				}
			}

			mAdapter.notifyDataSetChanged();
			mPullRefreshListView.onRefreshComplete();
			return;

		}

	}

	@Override
	public void onFail(Exception e, String method) {
		Toasts.show(context, "请求失败，请稍后再试");
		mPullRefreshListView.onRefreshComplete();

	}

	/**
	 * Binds items to rows by reading the outer activity's list directly, so notifyDataSetChanged
	 * must follow every change to items.
	 */
	private class MyAdapter extends BaseAdapter {

		private Context context = null;
		private LayoutInflater inflater = null;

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
			// Returns the index rather than the row map; the click handler reads items itself.
			return position;
		}

		@SuppressLint("InflateParams")
		@Override
		public View getView(int position, View view, ViewGroup parent) {
			// A fresh row is inflated on every call and the recycled view argument is ignored.
			View v = inflater.inflate(R.layout.activity_s_wodetuijian_listview_item, null);

			Map<String, String> map = items.get(position);

			TextView item1Tv = FindView.byId(v, R.id.item_1_tv);
			item1Tv.setText(map.get("use_phone"));

			TextView item2Tv = FindView.byId(v, R.id.item_2_tv);
			// Level "1" and "2" get fixed labels; any other value, including "", is shown as it
			// is.
			if (StringUtils.equals(map.get("level"), "1")) {
				item2Tv.setText("一级");
			} else if (StringUtils.equals(map.get("level"), "2")) {
				item2Tv.setText("二级");
			} else {
				item2Tv.setText(map.get("level"));
			}

			TextView item3Tv = FindView.byId(v, R.id.item_3_tv);
			item3Tv.setText(map.get("millet"));

			TextView item4Tv = FindView.byId(v, R.id.item_4_tv);
			item4Tv.setText(map.get("use_addtime"));

			return v;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}
	}
}
