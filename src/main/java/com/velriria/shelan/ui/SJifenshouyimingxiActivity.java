/*
 * Shows a paged, pull-to-refresh list of detail records for one of two tabs, "1" (rice) or "2"
 * (millet), chosen by the "type" extra or by tapping a tab header. Each refresh calls loadData,
 * which requests the current page for the active tab. onSuccess appends the parsed rows to items,
 * clearing them first when page is 1, then advances page and ends the refresh. The adapter reads
 * items and the current type on every redraw, so the row layout follows the active tab.
 * staleReplies links onClick to the callbacks: each load cut short by a tab switch causes one
 * later reply to be discarded.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.velriria.shelan.manager.ImageLoaderManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 界面Class
 */
public class SJifenshouyimingxiActivity extends BaseActivity implements View.OnClickListener,DataListener{
	private PullToRefreshListView mPullRefreshListView;//listview
	private MyAdapter mAdapter;
	/**
	 * Parsed rows in list order, each a map of seven response fields to strings. The callbacks
	 * fill it and the adapter reads it, using its size as the row count.
	 */
	private List<Map<String,String>> items=new ArrayList<Map<String,String>>();
	private Context context=null;
	/**
	 * Next page to request; reset to 1 on pull-down and incremented after every detail response
	 * that brings rows.
	 */
	int page=1;
	/**
	 * Read by refreshView, loadData and getView, and each of them acts only on "1" or "2".
	 */
	String type="1";//1 rice  2 millet
	/** Replies still due to loads of a tab the user has since left. */
	int staleReplies=0;
	LinearLayout type1Layout;
	LinearLayout type2Layout;
	TextView type1Tv;
	TextView type2Tv;
	View type1V;
	View type2V;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_s_jifenshouyimingxi);
		context=this;
		// The tab comes from the "type" extra, and the rice tab is used when the extra is absent.
		if(getIntent().getExtras().containsKey("type")){
			type=getIntent().getExtras().getString("type");
		}else{
			type="1";
		}
		// initViews must run first, because refreshView colors the tab views that initViews looks
		// up; initViews also starts the first load.
		initViews();
		refreshView();
	}
	/**
	 * 根据当前类型切换选项卡颜色
	 */
	private void refreshView() {
		// The active tab gets green text and a green underline, and the other gets black text and
		// a transparent line. Any other type value leaves the colors unchanged.
		if(StringUtils.equals(type, "1")){
			type1Tv.setTextColor(getResources().getColor(R.color.s_green));
			type2Tv.setTextColor(getResources().getColor(R.color.tc_font_black));
			type1V.setBackgroundColor(getResources().getColor(R.color.s_green));
			type2V.setBackgroundColor(getResources().getColor(R.color.transparent));
		}else if(StringUtils.equals(type, "2")){
			type1Tv.setTextColor(getResources().getColor(R.color.tc_font_black));
			type2Tv.setTextColor(getResources().getColor(R.color.s_green));
			type1V.setBackgroundColor(getResources().getColor(R.color.transparent));
			type2V.setBackgroundColor(getResources().getColor(R.color.s_green));
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
    
	private void initViews(){
		findViewById(R.id.public_title_back).setOnClickListener(this);
		findViewById(R.id.public_title_back_title).setOnClickListener(this);
		findViewById(R.id.public_save_tx).setOnClickListener(this);
		type1Layout=FindView.byId(getWindow(), R.id.type_1_layout);
		type2Layout=FindView.byId(getWindow(), R.id.type_2_layout);
		type1Layout.setOnClickListener(this);
		type2Layout.setOnClickListener(this);
		type1Tv=FindView.byId(getWindow(), R.id.type_1_tv);
		type2Tv=FindView.byId(getWindow(), R.id.type_2_tv);
		type1V=FindView.byId(getWindow(), R.id.type_1_line);
		type2V=FindView.byId(getWindow(), R.id.type_2_line);
		
		mPullRefreshListView=this.findViewById(R.id.list_view);
		// BOTH allows a pull down to reload from page 1 and a pull up to fetch the next page.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Resetting page makes onSuccess clear the old rows before it adds the first page.
				page=1;
				loadData();
			}
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// A pull up keeps page as it is. onSuccess advanced page after the last page that
				// brought rows, so the next page is appended.
				loadData();
			}
		});
		mAdapter=new MyAdapter(this);
		ListView mlistView=mPullRefreshListView.getRefreshableView();
		mlistView.setAdapter(mAdapter);
		mlistView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Map<String,String> item=items.get(position-1);
			}
		});
		// Shows the refresh header and runs the refresh listener, which sends the first request,
		// so the screen loads without a manual pull.
		mPullRefreshListView.setRefreshing(true);
	}
    /**
     * 按当前类型加载明细数据
     */
    private void loadData(){
    	if(StringUtils.equals(type, "1")){
			// Both tabs send the same fixed leading arguments and differ only in the second
			// string. page is sent as decimal text, so 3 becomes "3".
			API.intPutExcDetailed(this, this, true,"1","rice","1",page+"");
    	}else if(StringUtils.equals(type, "2")){
			API.intPutExcDetailed(this, this, true,"1","millet","1",page+"");
    	}
    }
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.public_title_back:
		case R.id.public_title_back_title:
			finish();
			break;
		case R.id.type_1_layout:
			type="1";
			refreshView();
			// Switching tabs reloads via the pull-down path, so page resets and the old tab's rows
			// are cleared when the response arrives. A load still running is ended first and its
			// reply dropped, or setRefreshing would do nothing.
			if(mPullRefreshListView.isRefreshing()){
				staleReplies++;
				mPullRefreshListView.onRefreshComplete();
			}
			mPullRefreshListView.setRefreshing(true);
			break;
		case R.id.type_2_layout:
			type="2";
			refreshView();
			if(mPullRefreshListView.isRefreshing()){
				staleReplies++;
				mPullRefreshListView.onRefreshComplete();
			}
			mPullRefreshListView.setRefreshing(true);
			break;
		}
	}
	
	/**
	 * 异步回调
	 */
	@Override
	public void onSuccess(String rsp, String tag) {
		// Replies to loads of a tab since left come first (requests run one after another) and
		// are dropped.
		if(staleReplies>0){
			staleReplies--;
			return;
		}
		 if(StringUtils.equals("intPutExcDetailed", tag)){
			// The list is cleared before the reply is parsed. A first page that fails to parse or
			// comes back empty therefore still leaves the list empty, for example after a tab
			// switch.
			if(page==1){
				items.clear();
			}
			JSONObject job = getJsonObject(rsp);
			// An unparseable reply is handled like an empty page: a no-more-data toast appears,
			// page stays the same, and the list is redrawn so that cleared rows disappear.
			if(job==null){
				mPullRefreshListView.onRefreshComplete();
				Toasts.show(context, "没有更多数据了");
				mAdapter.notifyDataSetChanged();
    			mPullRefreshListView.onRefreshComplete();
				return;
			}
			JSONObject resultObject=getJsonObject(job, "result");
		    JSONArray arr = getJsonArray(resultObject, "list");
		    // An empty page does not advance page, so the next pull up asks for the same page
		    // again.
		    if(arr==null||arr.length()==0){
				mPullRefreshListView.onRefreshComplete();
				Toasts.show(context, "没有更多数据了");
				mAdapter.notifyDataSetChanged();
    			mPullRefreshListView.onRefreshComplete();
				return;
		    }
			// The page moves on only once this one brought rows.
			page++;
			int len = arr.length();
			// Each element becomes one map, and missing fields are stored as empty strings. An
			// element that is not an object is skipped, so fewer rows than len can be added.
			for(int i = 0; i < len; i ++) {
				try {
					JSONObject job1 = arr.getJSONObject(i);
					Map<String,String> item = new HashMap<String, String>();
					item.put("int_title", job1.optString("int_title",""));
					item.put("int_intergral_types", job1.optString("int_intergral_types",""));
					item.put("int_intergral", job1.optString("int_intergral",""));
					item.put("int_headpic", job1.optString("int_headpic",""));
					item.put("int_num", job1.optString("int_num",""));
					item.put("int_detailed", job1.optString("int_detailed",""));
					item.put("int_addtime", job1.optString("int_addtime",""));
					items.add(item);
				}catch (JSONException e) {
				}
			}
			mAdapter.notifyDataSetChanged();
			mPullRefreshListView.onRefreshComplete();
		 }
	}
	@Override
	public void onFail(Exception ex, String tag) {
		// Failures are counted against staleReplies just like successes, because a dropped load
		// may end either way. Otherwise page and items stay as they were and only the refresh is
		// ended.
		if(staleReplies>0){
			staleReplies--;
			return;
		}
		Toasts.show(context, "请求失败，请稍后再试");
		mPullRefreshListView.onRefreshComplete();
	}
	
	/**
	 * Renders items using the outer type field, so every row is drawn with the layout of the
	 * currently selected tab.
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
			// Returns the position rather than the row map, and rows are read from items directly.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("InflateParams")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Map<String,String> item = items.get(position);
			// For tab 1 or 2 a fresh row view is inflated on every call, so a recycled view is
			// never reused and a tab switch cannot show a row in the other tab's layout.
			View view = convertView;
			if(StringUtils.equals(type, "1")){
				view = inflater.inflate(R.layout.activity_s_shouyijilu_listview_item_rice, null);
				ImageView logoIv=FindView.byId(view, R.id.logo_iv);
				// The image address is a fixed host prefix followed by int_headpic exactly as
				// received.
				ImageLoaderManager.getImgMager(R.drawable.logo_round).loadImg(logoIv, "http://img.example/"+item.get("int_headpic"));
				TextView titleTv=FindView.byId(view, R.id.title_tv);
				titleTv.setText(item.get("int_title"));
				TextView title2Tv=FindView.byId(view, R.id.title_2_tv);
				title2Tv.setText("购买量："+item.get("int_num"));
				TextView title3Tv=FindView.byId(view, R.id.title_3_tv);
				title3Tv.setText(item.get("int_addtime"));
				TextView numberTv=FindView.byId(view, R.id.number_tv);
				numberTv.setText(item.get("int_intergral"));
			}else if(StringUtils.equals(type, "2")){
				// Apart from using its own layout, a millet row differs from a rice row only in
				// two ways: the quantity has a ¥ prefix, and the third line shows int_detailed
				// instead of int_addtime.
				view = inflater.inflate(R.layout.activity_s_shouyijilu_listview_item_millet, null);
				ImageView logoIv=FindView.byId(view, R.id.logo_iv);
				ImageLoaderManager.getImgMager(R.drawable.logo_round).loadImg(logoIv, "http://img.example/"+item.get("int_headpic"));
				TextView titleTv=FindView.byId(view, R.id.title_tv);
				titleTv.setText(item.get("int_title"));
				TextView title2Tv=FindView.byId(view, R.id.title_2_tv);
				title2Tv.setText("购买量：¥"+item.get("int_num"));
				TextView title3Tv=FindView.byId(view, R.id.title_3_tv);
				title3Tv.setText(item.get("int_detailed"));
				TextView numberTv=FindView.byId(view, R.id.number_tv);
				numberTv.setText(item.get("int_intergral"));
			}
			return view;
		}
	}
}
