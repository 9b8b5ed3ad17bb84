/*
 * Shop tab: a pull-to-refresh grid of goods, loaded page by page, with each item marked against
 * the user's rice balance. rice starts at -1, meaning not yet known. loadData requests user info
 * while rice is unknown and the current goods page once it is known, so the first goods request of
 * this fragment comes only after a userInfo reply. onSuccess sorts replies by tag: userInfo sets
 * rice and its text and, on the first reply, calls loadData again; goods fills or extends items
 * and moves page forward. Pull-down resets page to 1, so the next goods reply replaces the list.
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
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.cicue.tools.FindView;
import com.cicue.tools.Toasts;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.velriria.shelan.R;
import com.velriria.shelan.api.API;
import com.velriria.shelan.api.DataListener;
import com.velriria.shelan.base.BaseActivity;
import com.velriria.shelan.manager.ImageLoaderManager;
import com.velriria.shelan.ui.SShopDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.commons.lang.math.NumberUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class SShopFragment extends Fragment implements View.OnClickListener, DataListener{

	private GridView gridView;

	private PullToRefreshGridView pGridView;

	private MyAdapter mAdapter;

	private List<Map<String, String >> items = new ArrayList<Map<String, String>>();

	/**
	 * Next goods page to request. It starts at 1, is reset to 1 on pull-down and goes up only
	 * after a page returns goods. In rice below, -1 marks the balance as not yet known.
	 */
	int page = 1;
	//我的米数
	private int rice = -1;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View layout = inflater.inflate(R.layout.fragment_s_shop, null, false);

		pGridView = FindView.byId(layout, R.id.grid_view);
		// BOTH turns on pull-down, which reloads from page 1, and pull-up, which fetches the page
		// that page currently holds.
		pGridView.setMode(PullToRefreshBase.Mode.BOTH);
		pGridView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<GridView> pullToRefreshBase) {
				page = 1;
				loadData();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<GridView> pullToRefreshBase) {
				// page already points past the last page that brought goods, so pull-up does not
				// change it.
				loadData();
			}
		});


		gridView = pGridView.getRefreshableView();
		mAdapter = new MyAdapter(getActivity());
		gridView.setAdapter(mAdapter);

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
				// Opens the detail screen with the tapped item's goo_id, or "" if the reply had
				// none.
				Map<String,String>  map = items.get(position);
				String goo_id = map.get("goo_id");
				Intent intent = new Intent();
				intent.putExtra("id", goo_id);
				intent.setClass(getActivity(), SShopDetailActivity.class);
				startActivity(intent);
			}
		});
		loadData();
		return layout;
	}

	/**
	 * Example: before any userInfo reply rice is -1, so a pull sends userInfo instead of goods.
	 * Once rice is 0 or more, it sends goods with page converted to a string.
	 */
	private void  loadData(){
		if (rice != -1){
			API.goods(getContext(), this, true, page+"");
		}else{
			API.userInfo(getActivity(), this, true);
		}

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	@Override
	public void onResume() {
		super.onResume();
		// Refreshes the balance every time the tab comes back. Once rice is known, that reply
		// updates only rice and its text and does not reload goods.
		API.userInfo(getActivity(), this, true);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {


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
			return position;
		}

		@SuppressLint("InflateParams")
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			Map<String, String> map = items.get(position);
			View layout = inflater.inflate(R.layout.fragment_s_shop_grid_item, null);
			ImageView logo = FindView.byId(layout, R.id.logo);
			TextView name = FindView.byId(layout, R.id.name);
			ImageLoaderManager.getImgMager(R.drawable.logo)
					.loadImg(logo, "http://app-server.example/" + map.get("goo_headpic"));

			name.setText(map.get("goo_name"));
			TextView jifen = FindView.byId(layout, R.id.jifen_tv);
			// A blank goo_integral is shown as just the suffix.
			jifen.setText( map.get("goo_integral")+"积分");

			// Example: with rice at 500, an item costing 800 gets the grey background, and one
			// costing 500 or less gets the red one.
			TextView duihuan_tv = FindView.byId(layout, R.id.duihuan_tv);
			// An empty or non-numeric goo_integral (blanks are stored as "") counts as 0.
			if (NumberUtils.toInt(map.get("goo_integral")) > rice){
				duihuan_tv.setBackground(getResources().getDrawable(R.drawable.bg_s_rec_btn_grey));
			}else{
				duihuan_tv.setBackground(getResources().getDrawable(R.drawable.bg_s_rec_btn_red));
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


		// A first successful reply sets rice and then calls loadData, which now requests goods
		// because rice is no longer -1.
		if (StringUtils.equals(tag, "userInfo")) {
			JSONObject resultJsonObject = BaseActivity.getJsonObject(result);
			// A reply that comes after the tab was left finds no view to fill.
			if (resultJsonObject == null || getView() == null){
				return;
			}
			if (StringUtils.equals(resultJsonObject.optString("code", ""), "200")){
				JSONObject resultObject = BaseActivity.getJsonObject(resultJsonObject, "result");
				JSONObject user = BaseActivity.getJsonObject(resultObject, "user");
				if (rice == -1){
					// A missing use_rice falls back to "0", so rice becomes 0.
					rice = Integer.parseInt(user.optString("use_rice" , "0"));
					TextView rice_tv = FindView.byId(getView(), R.id.rice_tv);
					rice_tv.setText(rice+"");
					loadData();
				}else{
					// Later replies refresh only rice and its text. The grid is not reloaded, so
					// its colours stay as drawn until rows are rebuilt.
					rice = Integer.parseInt(user.optString("use_rice" , "0"));
					TextView rice_tv = FindView.byId(getView(), R.id.rice_tv);
					rice_tv.setText(rice+"");
				}

			}else if (rice == -1){
				// On a first non-200 code rice becomes 0 so that goods still load once, all shown as
				// unaffordable.
				rice = 0;
				loadData();
			}
		}

		if (StringUtils.equals(tag, "goods")) {

			// Drops any text before the first '{' before the reply is parsed as JSON.
			String res = StringUtils.substring(result, result.indexOf("{"));
			// Stopped before parsing, so every return below leaves the pull indicator idle.
			pGridView.onRefreshComplete();
			// Only a page-1 reply replaces the list; later pages add to the end of it.
			if (page == 1){
				items.clear();
			}
			JSONObject resultJsonObject = BaseActivity.getJsonObject(res);
			if (resultJsonObject == null) {
				Toasts.show(getActivity(), "没有更多数据了");
				mAdapter.notifyDataSetChanged();
				return;
			}
			JSONArray list = BaseActivity.getJsonArray(BaseActivity.getJsonObject(resultJsonObject, "result"), "list");
			// An empty page leaves page unchanged, so the next pull-up asks for the same page
			// again.
			if (list == null || list.length() == 0) {
				mAdapter.notifyDataSetChanged();
				Toasts.show(getActivity(), "没有更多数据了");
				return;
			}
			// Moves to the next page only once this one brought goods.
			page++;
			int count = list.length();
			for (int i = 0; i < count; i++) {
				// An element that fails to read is skipped, and the rest of the page is still
				// added.
				try {
					JSONObject jsonObject = list.getJSONObject(i);
					Map<String, String> map = new HashMap<String, String>();
					map.put("goo_addtime", jsonObject.optString("goo_addtime", ""));
					map.put("goo_browse_num", jsonObject.optString("goo_browse_num", ""));
					map.put("goo_detailed", jsonObject.optString("goo_detailed", ""));
					map.put("goo_headpic", jsonObject.optString("goo_headpic", ""));
					map.put("goo_id", jsonObject.optString("goo_id", ""));
					map.put("goo_integral", jsonObject.optString("goo_integral", ""));
					map.put("goo_name", jsonObject.optString("goo_name", ""));
					map.put("goo_state", jsonObject.optString("goo_state", ""));
					map.put("goo_stock", jsonObject.optString("goo_stock", ""));


					items.add(map);
				} catch (Exception e) {
				}
			}
			mAdapter.notifyDataSetChanged();

		}
	}

	@Override
	public void onFail(Exception e, String tag) {
		Toasts.show(getActivity(), "请求失败，请稍后再试");
		// Stops the pull indicator for any failed request, including userInfo.
		pGridView.onRefreshComplete();
	}

}
