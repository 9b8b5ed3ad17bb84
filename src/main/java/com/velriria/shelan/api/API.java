package com.velriria.shelan.api;

import android.content.Context;
import android.graphics.Bitmap;

import com.cicue.tools.Toasts;
import com.lidroid.xutils.http.RequestParams;
import com.velriria.shelan.utils.Tools;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import org.apache.http.message.BasicNameValuePair;

public class API {

    public static final String Server = "http://api-server.example/index.php/api/api/";
    public static final String Server_img = "http://api-server.example/";

    public static void sendCode(Context context, DataListener listener, boolean dialog,
                                String phone, String type) {

        if (!Tools.isNetwork(context)) {
            Toasts.show(context, "网络无法访问，请检查网络连接");
        }
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();

        params.add(new BasicNameValuePair("phone", phone));
        params.add(new BasicNameValuePair("type", type));

        TaskPost task = new TaskPost(context, dialog, listener, params, "sendCode");
        task.execute(API.Server + "sendCode");

    }

    public static void register(Context context, DataListener listener, boolean dialog,
                               String phone, String code, String password, String parent_phone) {
        if (!Tools.isNetwork(context)) {
            Toasts.show(context, "网络无法访问，请检查网络连接");
        }
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("phone", phone));
        params.add(new BasicNameValuePair("code", code));
        params.add(new BasicNameValuePair("password", password));
        params.add(new BasicNameValuePair("parent_phone", parent_phone));
        TaskPost task = new TaskPost(context, dialog, listener, params, "register");
        task.execute(API.Server + "register");

    }

    public static void updatePassword(Context context, DataListener listener, boolean dialog,
                               String password, String newpassword, String type, String code, String phone) {
        if (!Tools.isNetwork(context)) {
            Toasts.show(context, "网络无法访问，请检查网络连接");
        }
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("phone", phone));
        params.add(new BasicNameValuePair("code", code));
        params.add(new BasicNameValuePair("password", password));
        params.add(new BasicNameValuePair("newpassword", newpassword));
        params.add(new BasicNameValuePair("type", type));
        TaskPost task = new TaskPost(context, dialog, listener, params, "updatePassword");
        task.execute(API.Server + "updatePassword");

    }

    public static void login(Context context, DataListener listener, boolean dialog, String phone,
                             String password) {

        if (!Tools.isNetwork(context)) {
            Toasts.show(context, "网络无法访问，请检查网络连接");
        }
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("phone", phone));
        params.add(new BasicNameValuePair("password", password));
        TaskPost task = new TaskPost(context, dialog, listener, params, "login");
        task.execute(API.Server + "login");

    }

    public static void goods(Context context, DataListener listener, boolean dialog, String page) {

        if (!Tools.isNetwork(context)) {
            Toasts.show(context, "网络无法访问，请检查网络连接");
        }
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("page", page));
        TaskPost task = new TaskPost(context, dialog, listener, params, "goods");
        task.execute(API.Server + "goods");

    }

    public static void message(Context context, DataListener listener, boolean dialog, String page) {

        if (!Tools.isNetwork(context)) {
            Toasts.show(context, "网络无法访问，请检查网络连接");
        }
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("page", page));
        TaskPost task = new TaskPost(context, dialog, listener, params, "message");
        task.execute(API.Server + "message");

    }

    public static void userInfo(Context context, DataListener listener, boolean dialog) {

        if (!Tools.isNetwork(context)) {
            Toasts.show(context, "网络无法访问，请检查网络连接");
        }
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        TaskPost task = new TaskPost(context, dialog, listener, params, "userInfo");
        task.execute(API.Server + "userInfo");

    }

    public static void updateUser(Context context, DataListener listener, boolean dialog, String use_headpic) {

        if (!Tools.isNetwork(context)) {
            Toasts.show(context, "网络无法访问，请检查网络连接");
        }
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("use_headpic", use_headpic));
        TaskPost task = new TaskPost(context, dialog, listener, params, "updateUser");
        task.execute(API.Server + "updateUser");

    }

    public static void getUserSharePic(Context context, DataListener listener, boolean dialog) {

        if (!Tools.isNetwork(context)) {
            Toasts.show(context, "网络无法访问，请检查网络连接");
        }
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        TaskPost task = new TaskPost(context, dialog, listener, params, "getUserSharePic");
        task.execute(API.Server + "getUserSharePic");

    }

    public static void spreadPic(Context context, DataListener listener, boolean dialog) {

        if (!Tools.isNetwork(context)) {
            Toasts.show(context, "网络无法访问，请检查网络连接");
        }
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        TaskPost task = new TaskPost(context, dialog, listener, params, "spreadPic");
        task.execute(API.Server + "spreadPic");

    }

    public static void childrenUser(Context context, DataListener listener, boolean dialog, String use_id, String page, String level) {

        if (!Tools.isNetwork(context)) {
            Toasts.show(context, "网络无法访问，请检查网络连接");
        }
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("use_id", use_id));
        params.add(new BasicNameValuePair("page", page));
        params.add(new BasicNameValuePair("level", level));
        TaskPost task = new TaskPost(context, dialog, listener, params, "childrenUser");
        task.execute(API.Server + "childrenUser");

    }

    public static void returnMilletDetailed(Context context, DataListener listener, boolean dialog, String use_id, String page) {

        if (!Tools.isNetwork(context)) {
            Toasts.show(context, "网络无法访问，请检查网络连接");
        }
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("use_id", use_id));
        params.add(new BasicNameValuePair("page", page));
        TaskPost task = new TaskPost(context, dialog, listener, params, "returnMilletDetailed");
        task.execute(API.Server + "returnMilletDetailed");

    }

    public static void getMiscellaneous(Context context, DataListener listener, boolean dialog, String types) {

        if (!Tools.isNetwork(context)) {
            Toasts.show(context, "网络无法访问，请检查网络连接");
        }
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("types", types));
        TaskPost task = new TaskPost(context, dialog, listener, params, "getMiscellaneous");
        task.execute(API.Server + "getMiscellaneous");

    }

    public static void bindBankCard(Context context, DataListener listener, boolean dialog, String phone, String name, String fullname, String number, String code) {

        if (!Tools.isNetwork(context)) {
            Toasts.show(context, "网络无法访问，请检查网络连接");
        }
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("phone", phone));
        params.add(new BasicNameValuePair("name", name));
        params.add(new BasicNameValuePair("fullname", fullname));
        params.add(new BasicNameValuePair("number", number));
        params.add(new BasicNameValuePair("code", code));
        TaskPost task = new TaskPost(context, dialog, listener, params, "bindBankCard");
        task.execute(API.Server + "bindBankCard");

    }

    public static void getUserBindBankCard(Context context, DataListener listener, boolean dialog) {

        if (!Tools.isNetwork(context)) {
            Toasts.show(context, "网络无法访问，请检查网络连接");
        }
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        TaskPost task = new TaskPost(context, dialog, listener, params, "getUserBindBankCard");
        task.execute(API.Server + "getUserBindBankCard");

    }

    public static void submitPutForward(Context context, DataListener listener, boolean dialog, String num, String type) {

        if (!Tools.isNetwork(context)) {
            Toasts.show(context, "网络无法访问，请检查网络连接");
        }
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("num", num));
        params.add(new BasicNameValuePair("type", type));
        TaskPost task = new TaskPost(context, dialog, listener, params, "submitPutForward");
        task.execute(API.Server + "submitPutForward");

    }

    public static void milletUpdate(Context context, DataListener listener, boolean dialog, String millet) {

        if (!Tools.isNetwork(context)) {
            Toasts.show(context, "网络无法访问，请检查网络连接");
        }
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("millet", millet));
        TaskPost task = new TaskPost(context, dialog, listener, params, "milletUpdate");
        task.execute(API.Server + "milletUpdate");

    }

    public static void intPutExcDetailed(Context context, DataListener listener, boolean dialog, String type, String intergral_types, String module, String page) {

        if (!Tools.isNetwork(context)) {
            Toasts.show(context, "网络无法访问，请检查网络连接");
        }
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("type", type));
        params.add(new BasicNameValuePair("intergral_types", intergral_types));
        params.add(new BasicNameValuePair("module", module));
        params.add(new BasicNameValuePair("page", page));
        TaskPost task = new TaskPost(context, dialog, listener, params, "intPutExcDetailed");
        task.execute(API.Server + "intPutExcDetailed");

    }

    public static void putForwardLog(Context context, DataListener listener, boolean dialog, String page, String for_type) {

        if (!Tools.isNetwork(context)) {
            Toasts.show(context, "网络无法访问，请检查网络连接");
        }
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("page", page));
        params.add(new BasicNameValuePair("for_type", for_type));
        TaskPost task = new TaskPost(context, dialog, listener, params, "putForwardLog");
        task.execute(API.Server + "putForwardLog");

    }

    public static void caseUser(Context context, DataListener listener, boolean dialog, String page) {

        if (!Tools.isNetwork(context)) {
            Toasts.show(context, "网络无法访问，请检查网络连接");
        }
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("page", page));
        TaskPost task = new TaskPost(context, dialog, listener, params, "caseUser");
        task.execute(API.Server + "caseUser");

    }

    public static void returnMoneyDetailed(Context context, DataListener listener, boolean dialog, String page) {

        if (!Tools.isNetwork(context)) {
            Toasts.show(context, "网络无法访问，请检查网络连接");
        }
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("page", page));
        TaskPost task = new TaskPost(context, dialog, listener, params, "returnMoneyDetailed");
        task.execute(API.Server + "returnMoneyDetailed");

    }

    public static void homeBanner(Context context, DataListener listener, boolean dialog) {

        if (!Tools.isNetwork(context)) {
            Toasts.show(context, "网络无法访问，请检查网络连接");
        }
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        TaskPost task = new TaskPost(context, dialog, listener, params, "homeBanner");
        task.execute(API.Server + "homeBanner");

    }

    public static void goodsInfo(Context context, DataListener listener, boolean dialog, String id) {

        if (!Tools.isNetwork(context)) {
            Toasts.show(context, "网络无法访问，请检查网络连接");
        }
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("id", id));
        TaskPost task = new TaskPost(context, dialog, listener, params, "goodsInfo");
        task.execute(API.Server + "goodsInfo");

    }

    public static void getUserAddress(Context context, DataListener listener, boolean dialog) {

        if (!Tools.isNetwork(context)) {
            Toasts.show(context, "网络无法访问，请检查网络连接");
        }
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        TaskPost task = new TaskPost(context, dialog, listener, params, "getUserAddress");
        task.execute(API.Server + "getUserAddress");

    }

    public static void updateUserAddress(Context context, DataListener listener, boolean dialog, String phone, String fullname, String city, String address) {

        if (!Tools.isNetwork(context)) {
            Toasts.show(context, "网络无法访问，请检查网络连接");
        }
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("phone", phone));
        params.add(new BasicNameValuePair("fullname", fullname));
        params.add(new BasicNameValuePair("city", city));
        params.add(new BasicNameValuePair("address", address));
        TaskPost task = new TaskPost(context, dialog, listener, params, "updateUserAddress");
        task.execute(API.Server + "updateUserAddress");

    }

    public static void addOrder(Context context, DataListener listener, boolean dialog, String gid, String num) {

        if (!Tools.isNetwork(context)) {
            Toasts.show(context, "网络无法访问，请检查网络连接");
        }
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("gid", gid));
        params.add(new BasicNameValuePair("num", num));
        TaskPost task = new TaskPost(context, dialog, listener, params, "addOrder");
        task.execute(API.Server + "addOrder");

    }

    public static void upload(final Context context, final DataListener dataListener,
            boolean dialog, final Bitmap photo) {

        if (!Tools.isNetwork(context)) {
            Toasts.show(context, "网络无法访问，请检查网络连接");
        }
        final RequestParams bodyParams = new RequestParams();
        final MyDialog myDialog = new MyDialog(context);
        myDialog.show(1000000);
        new Thread(new Runnable() {

            @Override
            public void run() {
                if (photo != null) {
                    byte[] bytes = Bitmap2InputStream(photo, 50);
                    InputStream input = new ByteArrayInputStream(bytes);
                    bodyParams.addBodyParameter("pic[]", input, bytes.length, "pic.png",
                            "image/png");
                }
                TaskPostWithFile task = new TaskPostWithFile(context, true, dataListener, bodyParams,
                        "upload", myDialog);
                task.execute(API.Server + "upload");

            }
        }).start();

    }

    public static void service(Context context, DataListener dataListener,
            boolean dialog) {

        if (!Tools.isNetwork(context)) {
            Toasts.show(context, "网络无法访问，请检查网络连接");
        }
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        Task task = new Task(context, dialog, dataListener, params, "service");
        task.execute(API.Server + "service");

    }

    /**
     * 获取最新信息
     */
    public static void get_latelyinfo(Context context, DataListener listener, boolean dialog) {
        if (!Tools.isNetwork(context)) {
            Toasts.show(context,"网络无法访问，请检查网络连接");
        }
        List<BasicNameValuePair> params = new ArrayList<>();
        TaskPost task = new TaskPost(context, dialog, listener, params, "get_latelyinfo");
        task.execute(API.Server + "get_latelyinfo");
    }


    /**
     * 设置订单重量和价格
     */
    public static void set_ordermoney(Context context, DataListener listener, boolean dialog,
                             String order_no, String weight, String money) {
        if (!Tools.isNetwork(context)) {
            Toasts.show(context, "网络无法访问，请检查网络连接");
        }
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("order_no", order_no));
        params.add(new BasicNameValuePair("weight", weight));
        params.add(new BasicNameValuePair("money", money));
        TaskPost task = new TaskPost(context, dialog, listener, params, "set_ordermoney");
        task.execute(API.Server + "set_ordermoney");
    }

    /**
     * 根据重量计算价格
     */
    public static void calculatemoney_byweight(Context context, DataListener listener,
                                               boolean dialog, String order_no, String weight) {
        if (!Tools.isNetwork(context)) {
            Toasts.show(context, "网络无法访问，请检查网络连接");
        }
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("order_no", order_no));
        params.add(new BasicNameValuePair("weight", weight));
        TaskPost task = new TaskPost(context, dialog, listener, params, "calculatemoney_byweight");
        task.execute(API.Server + "calculatemoney_byweight");
    }

    /**
     * 确认收货
     */
    public static void confirm_receive(Context context, DataListener listener, boolean dialog,String order_no){
        if (!Tools.isNetwork(context)) {
            Toasts.show(context, "网络无法访问，请检查网络连接");
        }
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("order_no", order_no));
        TaskPost task = new TaskPost(context, dialog, listener, params, "confirm_receive");
        task.execute(API.Server + "confirm_receive");
    }

}
