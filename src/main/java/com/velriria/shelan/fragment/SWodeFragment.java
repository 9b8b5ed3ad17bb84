/*
 * Shows the account tab. It wires each row of the layout to open a screen and shows the app's
 * version name. On each resume it either sends a logged-out user to login and closes the host
 * activity, or asks the server for fresh user info. Replies come back through onSuccess, which
 * branches on the method name: "userInfo" fills the avatar, phone and masked referrer, and
 * "getMiscellaneous" (asked for by the customer service row) opens a dialog that can dial the
 * returned number. The head field carries the last avatar path across replies, so the image is
 * reloaded only when that path changes.
 */
package com.velriria.shelan.fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.cicue.tools.FindView;
import com.cicue.tools.Toasts;
import com.velriria.shelan.R;
import com.velriria.shelan.UserCenter;
import com.velriria.shelan.api.API;
import com.velriria.shelan.api.DataListener;
import com.velriria.shelan.base.BaseActivity;
import com.velriria.shelan.manager.ImageLoaderManager;
import com.velriria.shelan.ui.SGuanyuwomenActivity;
import com.velriria.shelan.ui.SJifenmingxiActivity;
import com.velriria.shelan.ui.SLoginActivity;
import com.velriria.shelan.ui.SMessageListActivity;
import com.velriria.shelan.ui.SShezhizhongxinActivity;
import com.velriria.shelan.ui.SWodetuijianListActivity;
import com.velriria.shelan.ui.SWodeziliaoActivity;
import com.velriria.shelan.ui.SZhangdanmingxiActivity;

import org.apache.commons.lang.StringUtils;
import org.json.JSONObject;

/**
 * 书栏版本的我的模块
 */
public class SWodeFragment extends Fragment implements View.OnClickListener,DataListener {
    /**
     * Avatar path from the last userInfo reply that was loaded. It starts empty, so a first reply
     * whose use_headpic is also empty loads nothing and the layout's own image stays. A reply with
     * the same path as the one before also skips the reload.
     */
    String head = "";

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with no parent, so the root's XML layout params are not resolved against a
        // container; the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_s_wode, null, false);
        view.findViewById(R.id.mesage_iv).setOnClickListener(this);
        view.findViewById(R.id.wodeziliao_layout).setOnClickListener(this);
        view.findViewById(R.id.wodetuijian_layout).setOnClickListener(this);
        view.findViewById(R.id.jifenmingxi_layout).setOnClickListener(this);
        view.findViewById(R.id.lianxikefu_layout).setOnClickListener(this);
        view.findViewById(R.id.guanyuwomen_layout).setOnClickListener(this);
        view.findViewById(R.id.shezhizhongxin_layout).setOnClickListener(this);
        view.findViewById(R.id.wodezhangdan_layout).setOnClickListener(this);
        TextView version = FindView.byId(view, R.id.version_tv);
        // Reads versionName from this app's own package info. If the package manager cannot find
        // the package, the catch shows a fixed unknown-version text instead.
        try {
            version.setText(getActivity().getPackageManager().getPackageInfo(getContext().getPackageName(), 0).versionName);
        } catch (PackageManager.NameNotFoundException e) {
            version.setText("未知版本号");
        }

        return view;
    }

    /**
     * The request's reply arrives in onSuccess under the method name "userInfo", which fills the
     * views.
     */
    private void refreshInfo(){
        if(UserCenter.isLogin()){       //需要刷新 最新的 避免各种更改
            API.userInfo(getActivity(), this, false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A logged-out user is sent to login and the host activity is finished. refreshInfo still
        // runs after this, but it sends a request only when UserCenter.isLogin() holds.
        if(UserCenter.isNotLogin()){
            Intent intent=new Intent();
            intent.setClass(getActivity(), SLoginActivity.class);
            startActivity(intent);
            getActivity().finish();
        }
        refreshInfo();
    }

    @Override
    public void onClick(View v) {
        // One Intent is built per click and given a target class per row; the customer service row
        // never uses it.
        Intent intent=new Intent();
        switch (v.getId()){
            case R.id.mesage_iv:
                intent.setClass(getActivity(), SMessageListActivity.class);
                startActivity(intent);
                break;
            case R.id.wodezhangdan_layout:
                intent.setClass(getActivity(), SZhangdanmingxiActivity.class);
                startActivity(intent);
                break;
            case R.id.shezhizhongxin_layout:
                intent.setClass(getActivity(), SShezhizhongxinActivity.class);
                startActivity(intent);
                break;
            case R.id.guanyuwomen_layout:
                intent.setClass(getActivity(), SGuanyuwomenActivity.class);
                startActivity(intent);
                break;
            case R.id.lianxikefu_layout:
                // Fetches the hotline number rather than opening a screen. The dialog is built
                // only when the reply reaches onSuccess under "getMiscellaneous".
                API.getMiscellaneous(getActivity(), this, true, "customer_service_tel");
                break;
            case R.id.jifenmingxi_layout:
                intent.setClass(getActivity(), SJifenmingxiActivity.class);
                startActivity(intent);
                break;
            case R.id.wodetuijian_layout:
                intent.setClass(getActivity(), SWodetuijianListActivity.class);
                startActivity(intent);
                break;
            case R.id.wodeziliao_layout:
                intent.setClass(getActivity(), SWodeziliaoActivity.class);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onSuccess(String data, String method) {
        // Both branches are plain ifs keyed on the method name, so an unknown name does nothing. A
        // reply counts as a success only when its "code" field is the string "200". Otherwise its
        // "msg" is shown as a toast, which is empty text if the reply has no "msg".
        if (StringUtils.equals(method, "getMiscellaneous")){
            JSONObject json = BaseActivity.getJsonObject(data);
            if (json == null)
                return;
            String code = json.optString("code", "");
            if (StringUtils.equals(code, "200")) {
                JSONObject result = BaseActivity.getJsonObject(json, "result");
                // phone is final because the confirm listener below reads it after this method has
                // returned. A missing "data" key yields an empty string, which isBlank catches
                // before any dialog is built.
                final String phone = result.optString("data");
                if (StringUtils.isBlank(phone)) {
                    Toasts.show(getActivity(), "客服热线获取失败");
                    return;
                }
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(getActivity(), SweetAlertDialog.NORMAL_TYPE);
                sweetAlertDialog.setTitleText("客服热线")
                        .setContentText(phone)
                        .setContentTextSize(24)
                        .setCancelText("取消!")
                        .setConfirmText("呼叫!")
                        .showCancelButton(true)
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.cancel();
                            }
                        })
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                // ACTION_DIAL only fills the dialer with the number and leaves the
                                // user to place the call, so it needs no call permission.
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                intent.setData(Uri.parse("tel:" + phone));
                                startActivity(intent);
                                sDialog.cancel();
                            }
                        })
                        .show();

            } else {
                Toasts.show(getActivity(), json.optString("msg", ""));
            }
        }
        if (StringUtils.equals(method, "userInfo")) {
            JSONObject json = BaseActivity.getJsonObject(data);
            // A reply that comes after the tab was left finds no view to fill.
            if (json == null || getView() == null)
                return;
            String code = json.optString("code", "");
            if (StringUtils.equals(code, "200")) {
                JSONObject result = BaseActivity.getJsonObject(json, "result");
                JSONObject userObject = BaseActivity.getJsonObject(result, "user");
                // optString yields "" for an absent key. A user with no phone therefore shows an
                // empty name, and a missing parentUser falls to the branch that clears the
                // referrer line.
                String use_phone = userObject.optString("use_phone");
                String use_headpic = userObject.optString("use_headpic");
                String parentUser = userObject.optString("parentUser");
                if (!StringUtils.equals(use_headpic, head)) {
                    ImageView logo = FindView.byId(getView(), R.id.logo);
                    ImageLoaderManager.getImgMager(R.drawable.logo_round).loadImg(logo, "http://app-server.example/" + use_headpic);
                    head = use_headpic;
                }
                ((TextView) FindView.byId(getView(), R.id.name_tv)).setText(use_phone);
                TextView tuijianren_tv = FindView.byId(getView(), R.id.tuijianren_tv);
                if (StringUtils.isNotBlank(parentUser)) {
                    // Keeps the first 3 and chars 7 to 10 of the referrer and masks the middle,
                    // e.g. 13812345678 becomes 138****5678. A referrer shorter than 11 chars is
                    // shown as it is.
                    tuijianren_tv.setText(parentUser.length() < 11 ? parentUser : parentUser.substring(0, 3)+"****"+parentUser.substring(7, 11));
                }else {
                    tuijianren_tv.setText("");
                }
            } else {
                Toasts.show(getActivity(), json.optString("msg", ""));
            }
        }
    }

    @Override
    public void onFail(Exception e, String method) {
        // Every failure, from either request, gets the same generic retry toast; the method
        // argument is not read.
        Toasts.show(getActivity(), "请求失败，请稍后再试");
    }
}
