/*
 * Shows a total amount together with a paged, pull-to-refresh list of records. The total comes
 * from a userInfo request sent on every resume, and the list comes from putForwardLog. Both
 * answers arrive at onSuccess, which uses the tag to tell them apart. The list follows the same
 * paging rules as STixianjiluActivity: page 1 clears items, and page moves forward only after rows
 * arrive.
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

public class STixianmingxiListActivity extends BaseActivity implements View.OnClickListener,DataListener {

	private PullToRefreshListView mPullRefreshListView;
	private MyAdapter mAdapter;
	/**
	 * Rows built from putForwardLog replies. The adapter reads them and onSuccess fills them.
	 */
	private List<Map<String, String>> items = new ArrayList<Map<String, String>>();
	private Context context = null;

 
  
    @Override  
    protected void onCreate(Bundle savedInstanceState) {  
        super.onCreate(savedInstanceState); 
	    setContentView(R.layout.activity_s_tixianmingxi_list);
	    context = this;
	    
	    initViews();
    } 
    
    
    
    
    @Override
    protected void onResume() {
    
    	super.onResume();
    	
    	
    	// Runs on the first show and on every return to this screen, so the total is fetched again
    	// each time.
    	API.userInfo(context, this, true);
    }




	/**
	 * The next page to request. Pull-down sets it to 1, and onSuccess adds one only after a page
	 * that had rows.
	 */
	int page = 1;
    private void initViews() {
		findViewById(R.id.public_title_back).setOnClickListener(this);
		findViewById(R.id.public_title_back_title).setOnClickListener(this);
		findViewById(R.id.public_save_tx).setOnClickListener(this);
		

		mPullRefreshListView = findViewById(R.id.list_view);

		// BOTH allows pull-down to reload and pull-up to append the next page.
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

		// Starts the first list load once the views are ready. The total is loaded separately from
		// onResume.
		mPullRefreshListView.setRefreshing(true);
	}

    
	
	private void loadData() {
		
		// Always asks for records with "1" as the last argument. Unlike the other screen, there is
		// no tab here.
		API.putForwardLog(this, this, true, page+"","1");
		
	}
	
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
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@SuppressLint("InflateParams")
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// A new row is inflated on every call, and convertView is not reused.
			View view = inflater.inflate(R.layout.activity_s_tixianmingxi_listview_item, null);

			Map<String, String> item = items.get(position);
			((TextView)FindView.byId(view, R.id.item_1_tv)).setText(item.get("for_money")+"元");
			
			TextView item2Tv = FindView.byId(view, R.id.item_2_tv);
			// for_state "1" shows the arrival time, "0" pending review, "2" rejected, and anything
			// else unknown status.
			String state = item.get("for_state");
			if(StringUtils.equals(state, "1")){
				item2Tv.setText(item.get("for_reach_account_time"));
			}else if(StringUtils.equals(state, "0")){
				item2Tv.setText("待审核");
			}else if(StringUtils.equals(state, "2")){
				item2Tv.setText("被驳回");
			}else{
				item2Tv.setText("未知状态");
			}
			return view;
		}

	}

	
	@Override
	public void onClick(View view) {
		
		switch (view.getId()) {
		case R.id.public_title_back:
		case R.id.public_title_back_title:
			this.finish();
			break;
		case R.id.public_save_tx:
			
			break;
		default:
			break;
		}
		
	}
	
	@Override
	public void onSuccess(String response,String tag) {
		JSONObject jsonObject = null;
		// The total is shown only when the reply parses and its code is "200". In any other case
		// the label keeps its previous text.
		if(StringUtils.equals(tag, "userInfo")){
			jsonObject = getJsonObject(response);
			if (jsonObject == null) {
				return;
			}
			String code = jsonObject.optString("code", "");
			if (StringUtils.equals(code, "200")) {
				
				jsonObject = getJsonObject(jsonObject, "result");
				
				// Without a fallback, optString gives an empty string when the key is missing, and
				// the label then shows only "¥ ".
				final String putForwardMoney = jsonObject.optString("putForwardMoney");
				
				
				((TextView)FindView.byId(this.getWindow(), R.id.tixianzonge_tv)).setText("¥ "+putForwardMoney);
				
			}
		}
		if(StringUtils.equals("putForwardLog", tag)){
			
			// The clear happens before parsing, so an empty or unreadable page-1 reply still
			// leaves an empty list.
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
			// An empty page leaves page unchanged, so the next pull-up requests the same page
			// again.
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
			// Each array entry becomes one row. Absent fields are stored as empty strings.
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
			mPullRefreshListView.onRefreshComplete();
		}
		
	}


	/**
	 * Both userInfo and putForwardLog failures end up here. Each one shows the same toast and ends
	 * the list's refresh state, and page stays as it was.
	 */
	@Override
	public void onFail(Exception e,String tag) {
		Toasts.show(context, "请求失败，请稍后再试");
		mPullRefreshListView.onRefreshComplete();
	}
	
	
	
}
