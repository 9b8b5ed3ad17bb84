/*
 * Shows an account statement: the total investment return and a paged list of investment records
 * from caseUser, plus the total withdrawn from userInfo. The pull-to-refresh list drives paging.
 * Pulling down resets page to 1 and reloads, and pulling up requests the current page. onSuccess
 * clears items when page is 1, appends the new rows and advances page only when rows arrived. The
 * adapter reads the shared items list directly. userInfo is requested on every resume, while the
 * list loads first from the refresh started in initViews and later only on pulls. The header rows
 * open the return list, the withdrawal list and the withdraw screen.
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
import android.widget.ImageView;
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
 * 账单明细页面
 */
public class SZhangdanmingxiActivity extends BaseActivity implements View.OnClickListener, DataListener {

    private Context context = null;
    private PullToRefreshListView mPullRefreshListView;
    private MyAdapter mAdapter;
    /**
     * One map per record, keyed by the JSON field names; written by onSuccess and read by the
     * adapter and the row click handler.
     */
    private List<Map<String, String>> items = new ArrayList<>();
    /**
     * The next page to request; onSuccess increments it after each non-empty page.
     */
    int page = 1;
    TextView touzizongshouyiTV;
    TextView tixianzongjineTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_s_zhangdanmingxi);
        context = this;
        initViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        API.userInfo(context, this, false);
    }



    private void initViews() {
        findViewById(R.id.public_title_back).setOnClickListener(this);
        findViewById(R.id.public_title_back_title).setOnClickListener(this);
        findViewById(R.id.tixian_tv).setOnClickListener(this);
        findViewById(R.id.touzizongshouyi_layout).setOnClickListener(this);
        findViewById(R.id.tixianzongjine_layout).setOnClickListener(this);
        touzizongshouyiTV= FindView.byId(getWindow(), R.id.touzizongshouyi_tv);
        tixianzongjineTv= FindView.byId(getWindow(), R.id.tixianzongjine_tv);
        mPullRefreshListView = findViewById(R.id.list_view);
        // BOTH enables pull-down to reload from page one and pull-up to fetch the next page.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                // Reset before the request, so the response handler sees page 1 and clears the old
                // rows before appending.
                page = 1;
                loadData();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // No increment here: onSuccess has already advanced page past the last page that
                // returned rows.
                loadData();
            }
        });

        mAdapter = new MyAdapter(this);
        ListView mListViewInScrollView = mPullRefreshListView.getRefreshableView();
        mListViewInScrollView.setAdapter(mAdapter);
        mListViewInScrollView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The row map is read at position - 1, one less than the clicked list position.
                Map<String, String> map = items.get(position - 1);

            }
        });
        // Shows the refresh state and starts the first load through the listener above.
        mPullRefreshListView.setRefreshing(true);

    }

    private void loadData() {
        // The page number is sent as a string, e.g. page 3 becomes "3".
        API.caseUser(this, this, true, page+"");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        Intent intent = new Intent();
        switch (id) {
            case R.id.public_title_back_title:
            case R.id.public_title_back:
                finish();
                break;
            case R.id.touzizongshouyi_layout:
                intent.setClass(context, STouzishouyimingxiListActivity.class);
                startActivity(intent);
                break;
            case R.id.tixianzongjine_layout:
                intent.setClass(context, STixianmingxiListActivity.class);
                startActivity(intent);
                break;
            case R.id.tixian_tv:
                intent.setClass(context, SYuetixianActivity.class);
                startActivity(intent);
                break;

        }
    }

    @Override
    public void onSuccess(String json, String method) {

        if (StringUtils.equals("caseUser", method)) {
            // Clearing happens when the response arrives, so a reload replaces the old rows
            // instead of duplicating them.
            if (page == 1) {
                items.clear();
            }
            JSONObject js = getJsonObject(json);
            // With no JSON or no result object, the spinner stops and the list redraws, which
            // shows an empty list after a page-one reload.
            if (js == null || getJsonObject(js, "result") == null) {
                mPullRefreshListView.onRefreshComplete();
                mAdapter.notifyDataSetChanged();
                mPullRefreshListView.onRefreshComplete();
                return;
            }

            JSONObject result = getJsonObject(js, "result");
            // Falls back to "0" when the field is missing.
            String accountCaseUser = result.optString("accountCaseUser", "0");
            touzizongshouyiTV.setText(accountCaseUser);

            JSONArray case_user = getJsonArray(result, "case_user");
            if (case_user == null) {
                mPullRefreshListView.onRefreshComplete();
                mAdapter.notifyDataSetChanged();
                mPullRefreshListView.onRefreshComplete();
                return;
            }
            // An empty page ends paging without advancing page, so a later pull-up asks for the
            // same page again.
            if (case_user.length() == 0) {
                mPullRefreshListView.onRefreshComplete();
                mAdapter.notifyDataSetChanged();
                mPullRefreshListView.onRefreshComplete();
                return;
            }
            // The page moves on only once this one brought rows.
            page++;
            JSONObject useCaseJO;
            // Missing fields become empty strings; an element that is not an object throws
            // JSONException and is skipped, and the rest still load.
            for (int i = 0, n = case_user.length(); i < n; i++) {
                try {
                    useCaseJO = case_user.getJSONObject(i);
                    Map<String, String> map = new HashMap<>();

                        map.put("cas_id", useCaseJO.optString("cas_id", ""));
                        map.put("cu_id", useCaseJO.optString("cu_id", ""));
                        map.put("cas_name", useCaseJO.optString("cas_name", ""));
                        map.put("cu_year_return_rate", useCaseJO.optString("cu_year_return_rate", ""));
                        map.put("cu_total_money", useCaseJO.optString("cu_total_money", ""));
                        map.put("cu_addtime", useCaseJO.optString("cu_addtime", ""));
                        map.put("cas_headpic", useCaseJO.optString("cas_headpic", ""));
                        map.put("cu_invest_money", useCaseJO.optString("cu_invest_money", ""));
                        map.put("ret_total_money", useCaseJO.optString("ret_total_money", ""));



                    items.add(map);
                } catch (JSONException ignored) {
                }
            }
            // Redraws the list and ends the refresh animation once all of this page's rows are
            // added.
            mAdapter.notifyDataSetChanged();
            mPullRefreshListView.onRefreshComplete();

        }

        if(StringUtils.equals(method,"userInfo")){
            JSONObject js = getJsonObject(json);
            if (js == null) {
                return;
            }
            String code = js.optString("code", "");
            // On a non-200 code the withdrawn total keeps its previous text and no message is
            // shown.
            if (StringUtils.equals(code, "200")) {
                JSONObject result = getJsonObject(js, "result");
                String putForwardMoney=result.optString("putForwardMoney");//已提现金额
                tixianzongjineTv.setText(putForwardMoney);
            }

        }
    }

    @Override
    public void onFail(Exception ex, String method) {
        Toasts.show(context, "请求失败，请稍后再试");
        // Stops the spinner for any failed request; page and items keep their values, so a retry
        // asks for the same page.
        mPullRefreshListView.onRefreshComplete();
    }

    /**
     * Renders items one row per record and reads the outer list directly, so getCount follows it
     * after each notifyDataSetChanged.
     */
    private class MyAdapter extends BaseAdapter {
        private Context context = null;
        private LayoutInflater inflater = null;

        public MyAdapter(Context context) {
            this.context = context;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the row map.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @SuppressLint("InflateParams")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row view is inflated on every call and convertView is not reused.
            convertView = inflater.inflate(R.layout.activity_s_zhangdanmignxi_listview_item, null);
            Map<String, String> map = items.get(position);
            ImageView logoIv = FindView.byId(convertView, R.id.logo_iv);
            // Loads cas_headpic appended to a fixed base address into the logo view, passing the
            // logo_round drawable to the image manager.
            ImageLoaderManager.getImgMager(R.drawable.logo_round).loadImg(logoIv, "http://app-host.example/" + map.get("cas_headpic"));
            TextView titleTv = FindView.byId(convertView, R.id.title_tv);
            titleTv.setText(map.get("cas_name"));
            TextView title2Tv = FindView.byId(convertView, R.id.title_2_tv);
            // For example, rate "8" and total "100" render as "年利率：8    总收益：100".
            title2Tv.setText("年利率：" + map.get("cu_year_return_rate")+"    "+"总收益："+map.get("cu_total_money"));
            TextView title3Tv = FindView.byId(convertView, R.id.title_3_tv);
            title3Tv.setText("投资日期：" + map.get("cu_addtime"));
            TextView amountTv = FindView.byId(convertView, R.id.number_tv);
            // The amount shown is ret_total_money with a ¥ prefix, e.g. "¥250".
            amountTv.setText("¥" + map.get("ret_total_money"));
            return convertView;
        }

    }

}
