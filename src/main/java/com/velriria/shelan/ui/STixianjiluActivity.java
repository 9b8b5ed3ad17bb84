/*
 * Shows a paged, pull-to-refresh list with two tabs. Tab "1" loads records through putForwardLog,
 * and tab "2" loads records through intPutExcDetailed. The "type" extra picks the starting tab and
 * defaults to "1". Pulling down sets page back to 1; pulling up asks for the next page. onSuccess
 * parses each reply into string maps in items, clears the list when the reply is for page 1, and
 * moves page forward only when rows arrive. When the tab changes during a load, staleReplies
 * counts the answers that are still coming so they can be dropped. The adapter builds each row
 * from the current type.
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

public class STixianjiluActivity extends BaseActivity implements View.OnClickListener,DataListener {

	private PullToRefreshListView mPullRefreshListView;
	private MyAdapter mAdapter;
	/**
	 * Shared by the adapter and onSuccess. Each row is a map whose keys depend on the tab that
	 * loaded it: for_* keys for tab "1" and int_* keys for tab "2".
	 */
	private List<Map<String, String>> items = new ArrayList<Map<String, String>>();
	private Context context = null;

 
  
    @Override  
    protected void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState); 
	    setContentView(R.layout.activity_s_tixianjilu);
	    context = this;
	    
		
		// The "type" extra is used only when the intent has extras and they contain that key.
		// Otherwise the screen opens on tab "1".
		if(getIntent().getExtras() != null && getIntent().getExtras().containsKey("type")){
			type = getIntent().getExtras().getString("type");
		}else{
			type = "1";
		}
		
		  
	    // Must run before refreshView, because refreshView uses the tab views that initViews looks
	    // up.
	    initViews();
	    
	    refreshView();
	    
	    
    } 
    
    /**
     * Colours the selected tab's label and underline green, turns the other label black and makes
     * its underline transparent. A type other than "1" or "2" leaves the colours as they are.
     */
    private void refreshView(){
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


    /**
     * The 1-based number of the next page to request. Pull-down sets it back to 1, and onSuccess
     * adds one only after a non-empty page. For example, two replies with rows leave it at 3.
     */
    int page = 1;
    String type = "1";
    /**
     * The number of replies still expected from loads of a tab that has since been left. onClick
     * raises it, and onSuccess or onFail lowers it by one for each reply they discard.
     */
    int staleReplies = 0;
    private void initViews() {
		findViewById(R.id.public_title_back).setOnClickListener(this);
		findViewById(R.id.public_title_back_title).setOnClickListener(this);
		findViewById(R.id.public_save_tx).setOnClickListener(this);
		
		type1Layout = FindView.byId(getWindow(), R.id.type_1_layout);
		type2Layout = FindView.byId(getWindow(), R.id.type_2_layout);
		type1Layout.setOnClickListener(this);
		type2Layout.setOnClickListener(this);
		
		type1Tv = FindView.byId(getWindow(), R.id.type_1_tv);
		type2Tv = FindView.byId(getWindow(), R.id.type_2_tv);
		
		type1V = FindView.byId(getWindow(), R.id.type_1_line);
		type2V = FindView.byId(getWindow(), R.id.type_2_line);
		
		mPullRefreshListView = findViewById(R.id.list_view);

		// BOTH turns on both pull-down (reload from page 1) and pull-up (next page).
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

		ListView lv = mPullRefreshListView.getRefreshableView();
		lv.setAdapter(mAdapter);
		
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				

				Map<String, String> item = items.get(position - 1);
			}

		});

		// Starts the first load as soon as the views are ready, so the screen opens with its first
		// page being fetched.
		mPullRefreshListView.setRefreshing(true);
	}

    
	
	/**
	 * Sends the current page as a string for the current tab. The request for tab "1" passes "2"
	 * as its last argument, while STixianmingxiListActivity passes "1" to the same call. This
	 * activity is the listener, so the answer comes back through onSuccess or onFail.
	 */
	private void loadData() {
		
		if(StringUtils.equals(type, "1")){
			API.putForwardLog(this, this, true, page+"","2");
		}else if(StringUtils.equals(type, "2")){
			API.intPutExcDetailed(this, this, true,"2","rice", "3", page+"");
		}
		
	}
	
	/**
	 * Reads items and type from the activity, so after a tab switch, notifyDataSetChanged draws
	 * the rows with the new tab's layout.
	 */
	private class MyAdapter extends BaseAdapter {

		private Context context = null;

		private LayoutInflater inflater = null;

		public MyAdapter(Context context) {
			this.context = context;
			inflater = LayoutInflater.from(this.context);
		}

		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			// Returns the position itself as an Integer, not the row map.
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("InflateParams")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			Map<String, String> item = items.get(position);
			// convertView is replaced below for both known tabs. Each row is therefore inflated
			// fresh from the layout that matches the current type.
			View view = convertView;
			if(StringUtils.equals(type, "1")){
				view = inflater.inflate(R.layout.activity_s_tixianjilu_listview_item, null);

				// for_state "1" shows the arrival time, "0" shows pending review, "2" shows
				// rejected, and any other value, including an empty string, shows unknown status.
				String state = item.get("for_state");
				TextView title2Tv = FindView.byId(view, R.id.title_2_tv);
				if(StringUtils.equals(state, "1")){
					title2Tv.setText(item.get("for_reach_account_time"));
				}else if(StringUtils.equals(state, "0")){
					title2Tv.setText("待审核");
				}else if(StringUtils.equals(state, "2")){
					title2Tv.setText("被驳回");
				}else{
					title2Tv.setText("未知状态");
				}
				((TextView)FindView.byId(view, R.id.number_tv)).setText("-"+item.get("for_integral"));
				
			}else if(StringUtils.equals(type, "2")){
				// This row layout uses the int_* keys filled by the intPutExcDetailed branch of
				// onSuccess.
				view = inflater.inflate(R.layout.activity_s_shouyijilu_listview_item_rice, null);
				
				ImageView logoIv = FindView.byId(view, R.id.logo_iv);
				ImageLoaderManager.getImgMager(R.drawable.logo_round).loadImg(logoIv,"http://api.example/"+item.get("int_headpic"));
				((TextView)FindView.byId(view, R.id.title_tv)).setText(item.get("int_title"));
				((TextView)FindView.byId(view, R.id.title_2_tv)).setText("兑换数量：¥"+item.get("int_num"));
				((TextView)FindView.byId(view, R.id.title_3_tv)).setText("兑换日期："+item.get("int_addtime"));
				((TextView)FindView.byId(view, R.id.number_tv)).setText(item.get("int_intergral"));
				
			}
			
			
			return view;
		}

	}

	
	@Override
	public void onClick(View view) {
		
		// The back arrow and the back title both close the screen.
		switch (view.getId()) {
		case R.id.public_title_back:
		case R.id.public_title_back_title:
			this.finish();
			break;
		case R.id.public_save_tx:
			
			break;
		case R.id.type_1_layout:
			// Switching tab only changes type; page is reset and items cleared by the pull-down
			// refresh that setRefreshing starts. A load still running is ended first and its reply
			// dropped, or setRefreshing would do nothing.
			this.type = "1";
			refreshView();
			if (mPullRefreshListView.isRefreshing()) {
				staleReplies++;
				mPullRefreshListView.onRefreshComplete();
			}
			mPullRefreshListView.setRefreshing(true);
			break;
		case R.id.type_2_layout:
			// Works like the type "1" case. If tab "1" is still loading when this is tapped,
			// staleReplies becomes 1, so tab 1's late reply is discarded and the reply for tab 2
			// is the one shown.
			this.type = "2";
			refreshView();
			if (mPullRefreshListView.isRefreshing()) {
				staleReplies++;
				mPullRefreshListView.onRefreshComplete();
			}
			mPullRefreshListView.setRefreshing(true);
			break;
		default:
			break;
		}
		
	}
	
	@Override
	public void onSuccess(String response,String tag) {
		// The tag tells which request answered. Both branches follow the same paging rules and
		// differ only in the fields they copy. Replies to loads of a tab since left come first
		// (requests run one after another) and are dropped.
		if (staleReplies > 0) {
			staleReplies--;
			return;
		}
		// Handles tab "2" replies and copies the int_* fields into each row.
		if(StringUtils.equals("intPutExcDetailed", tag)){
			
			// The list is cleared before the reply is parsed. A page-1 reply that is empty or
			// unreadable therefore still empties the list and shows the no-more-data toast.
			if(page==1&&items!=null){
				items.clear();
			}
			JSONObject json = getJsonObject(response);
			if (json == null) {
				mPullRefreshListView.onRefreshComplete();
				Toasts.show(context, "没有更多数据了");
				mAdapter.notifyDataSetChanged();
				mPullRefreshListView.onRefreshComplete();
				return;
			}
			json = getJsonObject(json, "result");
			JSONArray arry = getJsonArray(json,"list");
			// A missing or empty list leaves page unchanged, so the next pull-up asks for the same
			// page again.
			if (arry==null||arry.length()==0) {
				mPullRefreshListView.onRefreshComplete();
				Toasts.show(context, "没有更多数据了");
				mAdapter.notifyDataSetChanged();
				mPullRefreshListView.onRefreshComplete();
				return;
			}
			// The page moves on only once this one brought rows.
			page += 1;
			int end = arry.length();
			// Each object in the array becomes one row. Fields missing from an object are stored
			// as empty strings, so the adapter never gets null from these keys.
			for (int i = 0; i < end; i++) {
				try {
					json = arry.getJSONObject(i);
					Map<String, String> item = new HashMap<String, String>();

					item.put("int_title",json.optString("int_title", "")); 
					item.put("int_intergral_types",json.optString("int_intergral_types", "")); 
					item.put("int_intergral",json.optString("int_intergral", "")); 
					item.put("int_headpic",json.optString("int_headpic", ""));
					item.put("int_num",json.optString("int_num", ""));
					item.put("int_detailed",json.optString("int_detailed", ""));
					item.put("int_addtime",json.optString("int_addtime", "")); 
					
					items.add(item);
				} catch (JSONException e) {
					// entries that cannot be read are skipped
				}
			}
			mAdapter.notifyDataSetChanged();
			mPullRefreshListView.onRefreshComplete();
		}
		// Handles tab "1" replies and copies the for_* fields that the adapter's state switch
		// reads. A tag matches at most one of the two checks.
		if(StringUtils.equals("putForwardLog", tag)){
			
			if(page==1&&items!=null){
				items.clear();
			}
			JSONObject json = getJsonObject(response);
			if (json == null) {
				mPullRefreshListView.onRefreshComplete();
				Toasts.show(context, "没有更多数据了");
				mAdapter.notifyDataSetChanged();
				mPullRefreshListView.onRefreshComplete();
				return;
			}
			json = getJsonObject(json, "result");
			JSONArray arry = getJsonArray(json,"list");
			if (arry==null||arry.length()==0) {
				mPullRefreshListView.onRefreshComplete();
				Toasts.show(context, "没有更多数据了");
				mAdapter.notifyDataSetChanged();
				mPullRefreshListView.onRefreshComplete();
				return;
			}
			// The page moves on only once this one brought rows.
			page += 1;
			int end = arry.length();
			for (int i = 0; i < end; i++) {
				try {
					json = arry.getJSONObject(i);
					Map<String, String> item = new HashMap<String, String>();

					item.put("for_money",json.optString("for_money", "")); 
					item.put("for_state",json.optString("for_state", "")); 
					item.put("for_integral",json.optString("for_integral", "")); 
					item.put("for_reach_account_time",json.optString("for_reach_account_time", "")); 
					
					items.add(item);
				} catch (JSONException e) {
					// entries that cannot be read are skipped
				}
			}
			mAdapter.notifyDataSetChanged();
			// Ends the refresh only after the adapter has been notified, so the new rows appear as
			// the indicator goes away.
			mPullRefreshListView.onRefreshComplete();
		}
		
	}


	@Override
	public void onFail(Exception e,String tag) {
		// A late failure for a left tab is discarded the same way as a late success. This way the
		// count stays matched to the outstanding requests.
		if (staleReplies > 0) {
			staleReplies--;
			return;
		}
		// page does not change on failure, so the next pull repeats the same page.
		Toasts.show(context, "请求失败，请稍后再试");
		mPullRefreshListView.onRefreshComplete();
	}
	
	
	/**
	 * Tab views assigned in initViews and recoloured by refreshView.
	 */
	LinearLayout type1Layout;
	LinearLayout type2Layout;
	
	TextView type1Tv;
	TextView type2Tv;
	
	View type1V;
	View type2V;
	
	
}
