package com.velriria.shelan.api;

import android.content.Context;
import android.graphics.Bitmap;

import com.cicue.tools.Toasts;
import com.lidroid.xutils.http.RequestParams;
import com.velriria.shelan.utils.Tools;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import org.apache.http.message.BasicNameValuePair;

public class API {

    public static void send_code(Context context, DataListener dataListener, boolean showDialog, String mobile, String type) {
        if (!Tools.isNetwork(context))
            Toasts.show(context, "网络无法访问，请检查网络连接");
        ArrayList<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("mobile", mobile));
        params.add(new BasicNameValuePair("type", type));
        new Task(context, showDialog, dataListener, params, "send_code").
                execute("http://api.example/index.php/api/api/send_code");
    }

    public static void register(Context context, DataListener dataListener, boolean showDialog, String mobile, String code, String pwd) {
        if (!Tools.isNetwork(context))
            Toasts.show(context, "网络无法访问，请检查网络连接");
        ArrayList<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("mobile", mobile));
        params.add(new BasicNameValuePair("code", code));
        params.add(new BasicNameValuePair("pwd", pwd));
        new TaskPost(context, showDialog, dataListener, params, "register").
                execute("http://api.example/index.php/api/api/register");
    }

    public static void forget_password(Context context, DataListener dataListener, boolean showDialog, String mobile, String code, String pwd) {
        if (!Tools.isNetwork(context))
            Toasts.show(context, "网络无法访问，请检查网络连接");
        ArrayList<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("mobile", mobile));
        params.add(new BasicNameValuePair("code", code));
        params.add(new BasicNameValuePair("pwd", pwd));
        new TaskPost(context, showDialog, dataListener, params, "forget_password").
                execute("http://api.example/index.php/api/api/forget_password");
    }

    public static void change_mobile(Context context, DataListener dataListener, boolean showDialog, String mobile, String code) {
        if (!Tools.isNetwork(context))
            Toasts.show(context, "网络无法访问，请检查网络连接");
        ArrayList<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("mobile", mobile));
        params.add(new BasicNameValuePair("code", code));
        new TaskPost(context, showDialog, dataListener, params, "change_mobile").
                execute("http://api.example/index.php/api/api/change_mobile");
    }

    public static void getmobile_byno(Context context, DataListener dataListener, boolean showDialog, String no) {
        if (!Tools.isNetwork(context))
            Toasts.show(context, "网络无法访问，请检查网络连接");
        ArrayList<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("no", no));
        new Task(context, showDialog, dataListener, params, "getmobile_byno").
                execute("http://api.example/index.php/api/api/getmobile_byno");
    }

    public static void my(Context context, DataListener dataListener, boolean showDialog) {
        if (!Tools.isNetwork(context))
            Toasts.show(context, "网络无法访问，请检查网络连接");
        ArrayList<BasicNameValuePair> params = new ArrayList<>();
        new Task(context, showDialog, dataListener, params, "my").
                execute("http://api.example/index.php/api/api/my");
    }

    public static void change_photo(final Context context, final DataListener dataListener, boolean showDialog, final Bitmap photo) {
        if (!Tools.isNetwork(context))
            Toasts.show(context, "网络无法访问，请检查网络连接");
        final RequestParams params = new RequestParams();
        final MyDialog myDialog = new MyDialog(context);
        myDialog.show(1000000);
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (photo != null) {
                    byte[] photoByte = Bitmap2InputStream(photo, 50);
                    ByteArrayInputStream is = new ByteArrayInputStream(photoByte);
                    params.addBodyParameter("photo", is, photoByte.length, "photo.png", "image/png");
                }
                new TaskPostWithFile(context, true, dataListener, params, "change_photo", myDialog).
                        execute("http://api.example/index.php/api/api/change_photo");
            }
        }).start();
    }

    public static void add_realname(final Context context, final DataListener dataListener, boolean showDialog, String name, String sex, String nation, String birth,
                                    String address, String idCard, final Bitmap idcard_up, final Bitmap idcard_under, final Bitmap face) {
        if (!Tools.isNetwork(context))
            Toasts.show(context, "网络无法访问，请检查网络连接");
        final RequestParams params = new RequestParams();
        params.addBodyParameter("name", name);
        params.addBodyParameter("sex", sex);
        params.addBodyParameter("nation", nation);
        params.addBodyParameter("birth", birth);
        params.addBodyParameter("address", address);
        params.addBodyParameter("id_card", idCard);
        final MyDialog myDialog = new MyDialog(context);
        myDialog.show(1000000);
        new Thread(new Runnable() {
            @Override
            public void run() {
                if (idcard_up != null) {
                    byte[] photoByte = Bitmap2InputStream(idcard_up, 50);
                    ByteArrayInputStream is = new ByteArrayInputStream(photoByte);
                    params.addBodyParameter("idcard_up", is, photoByte.length, "idcard_up.png", "image/png");
                }
                if (idcard_under != null) {
                    byte[] photoByte = Bitmap2InputStream(idcard_under, 50);
                    ByteArrayInputStream is = new ByteArrayInputStream(photoByte);
                    params.addBodyParameter("idcard_under", is, photoByte.length, "idcard_under.png", "image/png");
                }
                if (face != null) {
                    byte[] photoByte = Bitmap2InputStream(face, 50);
                    ByteArrayInputStream is = new ByteArrayInputStream(photoByte);
                    params.addBodyParameter("face", is, photoByte.length, "face.png", "image/png");
                }
                new TaskPostWithFile(context, true, dataListener, params, "add_realname", myDialog).
                        execute("http://api.example/index.php/api/api/add_realname");
            }
        }).start();
    }

    public static void change_name(Context context, DataListener dataListener, boolean showDialog, String userName) {
        if (!Tools.isNetwork(context))
            Toasts.show(context, "网络无法访问，请检查网络连接");
        ArrayList<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("user_name", userName));
        new TaskPost(context, showDialog, dataListener, params, "change_name").
                execute("http://api.example/index.php/api/api/change_name");
    }

    public static void paper_info(Context context, DataListener dataListener, boolean showDialog) {
        if (!Tools.isNetwork(context))
            Toasts.show(context, "网络无法访问，请检查网络连接");
        ArrayList<BasicNameValuePair> params = new ArrayList<>();
        new Task(context, showDialog, dataListener, params, "paper_info").
                execute("http://api.example/index.php/api/api/paper_info");
    }

    public static void add_education(Context context, DataListener dataListener, boolean showDialog, String school, String major, String graduationTime, String level) {
        if (!Tools.isNetwork(context))
            Toasts.show(context, "网络无法访问，请检查网络连接");
        ArrayList<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("school", school));
        params.add(new BasicNameValuePair("major", major));
        params.add(new BasicNameValuePair("graduation_time", graduationTime));
        params.add(new BasicNameValuePair("level", level));
        new TaskPost(context, showDialog, dataListener, params, "add_education").
                execute("http://api.example/index.php/api/api/add_education");
    }

    public static void netdot_info_save(Context context, DataListener dataListener, boolean showDialog, String company, String networkName, String area, String address,
                                        String recipientTime, String idDoor, String isRecipient, String isSend, String lon, String lat) {
        if (!Tools.isNetwork(context))
            Toasts.show(context, "网络无法访问，请检查网络连接");
        ArrayList<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("company", company));
        params.add(new BasicNameValuePair("network_name", networkName));
        params.add(new BasicNameValuePair("area", area));
        params.add(new BasicNameValuePair("address", address));
        params.add(new BasicNameValuePair("recipient_time", recipientTime));
        params.add(new BasicNameValuePair("id_door", idDoor));
        params.add(new BasicNameValuePair("is_recipient", isRecipient));
        params.add(new BasicNameValuePair("is_send", isSend));
        params.add(new BasicNameValuePair("lon", lon));
        params.add(new BasicNameValuePair("lat", lat));
        new TaskPost(context, showDialog, dataListener, params, "netdot_info_save").
                execute("http://api.example/index.php/api/api/netdot_info_save");
    }

    public static void courier_info_save(Context context, DataListener dataListener, boolean showDialog, String company, String branch, String serviceTime,
                                         String isVacation, String range) {
        if (!Tools.isNetwork(context))
            Toasts.show(context, "网络无法访问，请检查网络连接");
        ArrayList<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("company", company));
        params.add(new BasicNameValuePair("branch", branch));
        params.add(new BasicNameValuePair("service_time", serviceTime));
        params.add(new BasicNameValuePair("is_vacation", isVacation));
        params.add(new BasicNameValuePair("range", range));
        new TaskPost(context, showDialog, dataListener, params, "courier_info_save").
                execute("http://api.example/index.php/api/api/courier_info_save");
    }

    public static void education_save(Context context, DataListener dataListener, boolean showDialog, String id, String school, String major, String graduationTime, String level) {
        if (!Tools.isNetwork(context))
            Toasts.show(context, "网络无法访问，请检查网络连接");
        ArrayList<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("school", school));
        params.add(new BasicNameValuePair("major", major));
        params.add(new BasicNameValuePair("graduation_time", graduationTime));
        params.add(new BasicNameValuePair("level", level));
        params.add(new BasicNameValuePair("id", id));
        new TaskPost(context, showDialog, dataListener, params, "education_save").
                execute("http://api.example/index.php/api/api/education_save");
    }

    public static void get_edulevel(Context context, DataListener dataListener, boolean showDialog, String id) {
        if (!Tools.isNetwork(context))
            Toasts.show(context, "网络无法访问，请检查网络连接");
        ArrayList<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("id", id));
        new TaskPost(context, showDialog, dataListener, params, "get_edulevel").
                execute("http://api.example/index.php/api/api/get_edulevel");
    }

    public static void education_list(Context context, DataListener dataListener, boolean showDialog) {
        if (!Tools.isNetwork(context))
            Toasts.show(context, "网络无法访问，请检查网络连接");
        ArrayList<BasicNameValuePair> params = new ArrayList<>();
        new Task(context, showDialog, dataListener, params, "education_list").
                execute("http://api.example/index.php/api/api/education_list");
    }

    public static void price_list(Context context, DataListener dataListener, boolean showDialog) {
        if (!Tools.isNetwork(context))
            Toasts.show(context, "网络无法访问，请检查网络连接");
        ArrayList<BasicNameValuePair> params = new ArrayList<>();
        new Task(context, showDialog, dataListener, params, "price_list").
                execute("http://api.example/index.php/api/api/price_list");
    }

    public static void set_money(Context context, DataListener dataListener, boolean showDialog, String city, String firstHeavy, String continueHeavy) {
        if (!Tools.isNetwork(context))
            Toasts.show(context, "网络无法访问，请检查网络连接");
        ArrayList<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("city", city));
        params.add(new BasicNameValuePair("first_heavy", firstHeavy));
        params.add(new BasicNameValuePair("continue_heavy", continueHeavy));
        new TaskPost(context, showDialog, dataListener, params, "set_money").
                execute("http://api.example/index.php/api/api/set_money");
    }

    public static void get_edulevel(Context context, DataListener dataListener, boolean showDialog) {
        if (!Tools.isNetwork(context))
            Toasts.show(context, "网络无法访问，请检查网络连接");
        ArrayList<BasicNameValuePair> params = new ArrayList<>();
        new Task(context, showDialog, dataListener, params, "get_edulevel").
                execute("http://api.example/index.php/api/api/get_edulevel");
    }

    public static void express_list(Context context, DataListener dataListener, boolean showDialog) {
        if (!Tools.isNetwork(context))
            Toasts.show(context, "网络无法访问，请检查网络连接");
        ArrayList<BasicNameValuePair> params = new ArrayList<>();
        new Task(context, showDialog, dataListener, params, "express_list").
                execute("http://api.example/index.php/api/api/express_list");
    }

    public static void netdot_info(Context context, DataListener dataListener, boolean showDialog) {
        if (!Tools.isNetwork(context))
            Toasts.show(context, "网络无法访问，请检查网络连接");
        ArrayList<BasicNameValuePair> params = new ArrayList<>();
        new Task(context, showDialog, dataListener, params, "netdot_info").
                execute("http://api.example/index.php/api/api/netdot_info");
    }

    public static void courier_info(Context context, DataListener dataListener, boolean showDialog) {
        if (!Tools.isNetwork(context))
            Toasts.show(context, "网络无法访问，请检查网络连接");
        ArrayList<BasicNameValuePair> params = new ArrayList<>();
        new Task(context, showDialog, dataListener, params, "courier_info").
                execute("http://api.example/index.php/api/api/courier_info");
    }

    public static void add_work_exper(Context context, DataListener dataListener, boolean showDialog, String company, String position, String startTime,
                                      String endTime, String content) {
        if (!Tools.isNetwork(context))
            Toasts.show(context, "网络无法访问，请检查网络连接");
        ArrayList<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("company", company));
        params.add(new BasicNameValuePair("position", position));
        params.add(new BasicNameValuePair("start_time", startTime));
        params.add(new BasicNameValuePair("end_time", endTime));
        params.add(new BasicNameValuePair("content", content));
        new TaskPost(context, showDialog, dataListener, params, "add_work_exper").
                execute("http://api.example/index.php/api/api/add_work_exper");
    }

    public static void save_workexper(Context context, DataListener dataListener, boolean showDialog, String id, String company, String position, String startTime,
                                      String endTime, String content) {
        if (!Tools.isNetwork(context))
            Toasts.show(context, "网络无法访问，请检查网络连接");
        ArrayList<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("company", company));
        params.add(new BasicNameValuePair("position", position));
        params.add(new BasicNameValuePair("start_time", startTime));
        params.add(new BasicNameValuePair("end_time", endTime));
        params.add(new BasicNameValuePair("content", content));
        params.add(new BasicNameValuePair("id", id));
        new TaskPost(context, showDialog, dataListener, params, "save_workexper").
                execute("http://api.example/index.php/api/api/save_workexper");
    }

    public static void get_workexper(Context context, DataListener dataListener, boolean showDialog, String id) {
        if (!Tools.isNetwork(context))
            Toasts.show(context, "网络无法访问，请检查网络连接");
        ArrayList<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("id", id));
        new TaskPost(context, showDialog, dataListener, params, "get_workexper").
                execute("http://api.example/index.php/api/api/get_workexper");
    }

    public static void workexper_list(Context context, DataListener dataListener, boolean showDialog) {
        if (!Tools.isNetwork(context))
            Toasts.show(context, "网络无法访问，请检查网络连接");
        ArrayList<BasicNameValuePair> params = new ArrayList<>();
        new Task(context, showDialog, dataListener, params, "workexper_list").
                execute("http://api.example/index.php/api/api/workexper_list");
    }

    public static void apply_courier(Context context, DataListener dataListener, boolean showDialog) {
        if (!Tools.isNetwork(context))
            Toasts.show(context, "网络无法访问，请检查网络连接");
        ArrayList<BasicNameValuePair> params = new ArrayList<>();
        new Task(context, showDialog, dataListener, params, "apply_courier").
                execute("http://api.example/index.php/api/api/apply_courier");
    }

    public static void authentication(Context context, DataListener dataListener, boolean showDialog) {
        if (!Tools.isNetwork(context))
            Toasts.show(context, "网络无法访问，请检查网络连接");
        ArrayList<BasicNameValuePair> params = new ArrayList<>();
        new Task(context, showDialog, dataListener, params, "authentication").
                execute("http://api.example/index.php/api/api/authentication");
    }

    public static void use_record(Context context, DataListener dataListener, boolean showDialog) {
        if (!Tools.isNetwork(context))
            Toasts.show(context, "网络无法访问，请检查网络连接");
        ArrayList<BasicNameValuePair> params = new ArrayList<>();
        new Task(context, showDialog, dataListener, params, "use_record").
                execute("http://api.example/index.php/api/api/use_record");
    }

    public static void order_track(Context context, DataListener dataListener, boolean showDialog, String type) {
        if (!Tools.isNetwork(context))
            Toasts.show(context, "网络无法访问，请检查网络连接");
        ArrayList<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("type", type));
        new Task(context, showDialog, dataListener, params, "order_track").
                execute("http://api.example/index.php/api/api/order_track");
    }

}
