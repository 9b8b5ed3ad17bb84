/*
 * Builds and sends the app's HTTP requests to its backends, one static method per remote action,
 * with no instance state. Each request method checks connectivity through Tools.isNetwork and
 * shows a toast when it reports false. It then packs its arguments into name/value pairs, or into
 * a RequestParams body for image uploads. Finally it hands them, with a DataListener, a dialog
 * flag and a tag string, to Task, TaskPost or TaskPostWithFile, whose execute call receives the
 * full URL. The earlier methods build URLs from the Server constant plus an action name, while the
 * later ones carry literal URLs on several other hosts. Image uploads run Bitmap2InputStream,
 * imageZoom and zoomImage on a worker thread, which scale a picture down when its PNG encoding
 * exceeds 300 KB before it is attached.
 */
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
import org.apache.commons.lang.StringUtils;
import android.graphics.Matrix;
import java.io.ByteArrayOutputStream;

/**
 * 接口
 */
public class API {

    /**
     * Base URL for the first group of methods, each of which appends its action name, so sendCode
     * posts to Server + "sendCode". It ends in a slash because no method inserts one. Without it,
     * the action name would be glued onto the preceding path segment.
     */
    public static final String Server = "http://api-server.example/index.php/api/api/";
    /**
     * Bare host root, without the index.php/api/api/ route that Server carries.
     */
    public static final String Server_img = "http://api-server.example/";

    /**
     * Asks the backend for a code for phone. phone and type travel as form fields named exactly
     * like the parameters, and type is forwarded untouched, so whatever value the caller passes
     * reaches the server.
     */
    public static void sendCode(Context context, DataListener listener, boolean dialog,
                                String phone, String type) {

        // Tools.isNetwork decides whether the warning toast appears. The same check opens every
        // request method in the class, so a change to how connectivity is handled has to be
        // repeated in each one.
        if (!Tools.isNetwork(context)) {
            Toasts.show(context, "网络无法访问，请检查网络连接");
        }
        // The pairs are kept in insertion order in a plain list. Every TaskPost and Task call in
        // the class takes this same list shape, and the order of the add calls is the order in
        // which the fields are handed over.
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();

        params.add(new BasicNameValuePair("phone", phone));
        params.add(new BasicNameValuePair("type", type));

        // The last constructor argument is the tag string, which here equals the action name
        // appended on the next line. Most methods keep the tag and the last URL segment identical;
        // the ones that do not are noted where they occur.
        TaskPost task = new TaskPost(context, dialog, listener, params, "sendCode");
        task.execute(API.Server + "sendCode");

    }

    /**
     * Overloaded by arity with the three-argument register further down, which sends mobile, code
     * and pwd to a literal URL under the same tag. This four-argument form sends phone, code,
     * password and parent_phone to Server, and passing three strings selects the other overload.
     */
    public static void register(Context context, DataListener listener, boolean dialog,
                               String phone, String code, String password, String parent_phone) {
        if (!Tools.isNetwork(context)) {
            Toasts.show(context, "网络无法访问，请检查网络连接");
        }
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("phone", phone));
        params.add(new BasicNameValuePair("code", code));
        params.add(new BasicNameValuePair("password", password));
        // parent_phone is passed through unchecked, so a null or empty value goes into the pair
        // list exactly as given.
        params.add(new BasicNameValuePair("parent_phone", parent_phone));
        TaskPost task = new TaskPost(context, dialog, listener, params, "register");
        task.execute(API.Server + "register");

    }

    /**
     * All five fields are added on every call. Nothing here branches on type, so any field a
     * caller leaves unused for a given kind of change still appears in the list.
     */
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
        // Tag and action are both updatePassword. The later userUpdatePassword and
        // userBackPassword methods use different keys and URLs and are separate endpoints.
        TaskPost task = new TaskPost(context, dialog, listener, params, "updatePassword");
        task.execute(API.Server + "updatePassword");

    }

    /**
     * Sends phone and password as plain form fields to Server. doUserLogin further down sends the
     * same two values under use_phone and use_password to a different URL.
     */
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

    /**
     * page is taken as text, so a caller holding an int converts it first; for example,
     * String.valueOf(2) sends "2". systemMessageList and ordercomList instead take an int and
     * convert it themselves.
     */
    public static void goods(Context context, DataListener listener, boolean dialog, String page) {

        if (!Tools.isNetwork(context)) {
            Toasts.show(context, "网络无法访问，请检查网络连接");
        }
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("page", page));
        TaskPost task = new TaskPost(context, dialog, listener, params, "goods");
        task.execute(API.Server + "goods");

    }

    /**
     * Same single-field shape as goods; only the tag and the action name differ.
     */
    public static void message(Context context, DataListener listener, boolean dialog, String page) {

        if (!Tools.isNetwork(context)) {
            Toasts.show(context, "网络无法访问，请检查网络连接");
        }
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("page", page));
        TaskPost task = new TaskPost(context, dialog, listener, params, "message");
        task.execute(API.Server + "message");

    }

    /**
     * Sends an empty list, so the request carries no form fields. The four-argument userInfo
     * further down shares this tag but posts to a different URL.
     */
    public static void userInfo(Context context, DataListener listener, boolean dialog) {

        if (!Tools.isNetwork(context)) {
            Toasts.show(context, "网络无法访问，请检查网络连接");
        }
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        TaskPost task = new TaskPost(context, dialog, listener, params, "userInfo");
        task.execute(API.Server + "userInfo");

    }

    /**
     * use_headpic goes out as a text field, not a file part. The bitmap-based methods such as
     * upload and change_photo are the ones that attach image bytes.
     */
    public static void updateUser(Context context, DataListener listener, boolean dialog, String use_headpic) {

        if (!Tools.isNetwork(context)) {
            Toasts.show(context, "网络无法访问，请检查网络连接");
        }
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("use_headpic", use_headpic));
        TaskPost task = new TaskPost(context, dialog, listener, params, "updateUser");
        task.execute(API.Server + "updateUser");

    }

    /**
     * Empty form like userInfo; only the tag and the action name separate the two requests.
     */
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

    /**
     * Sends use_id, page and level in that order. All three are strings, so numeric values must be
     * turned into text by the caller.
     */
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

    /**
     * Two fields, use_id then page. The shape is the same as childrenUser without level.
     */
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

    /**
     * types is forwarded as one string. The method adds exactly one pair, so a caller wanting
     * several values must combine them itself before calling.
     */
    public static void getMiscellaneous(Context context, DataListener listener, boolean dialog, String types) {

        if (!Tools.isNetwork(context)) {
            Toasts.show(context, "网络无法访问，请检查网络连接");
        }
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("types", types));
        TaskPost task = new TaskPost(context, dialog, listener, params, "getMiscellaneous");
        task.execute(API.Server + "getMiscellaneous");

    }

    /**
     * Five fields in the order phone, name, fullname, number, code. The order of the add calls is
     * the order in which the fields enter the list.
     */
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

    /**
     * num is a string, so an amount arrives exactly as the caller formatted it, for example
     * "100.50". No rounding or parsing happens here.
     */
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

    /**
     * millet is the only field and is forwarded as the caller's text.
     */
    public static void milletUpdate(Context context, DataListener listener, boolean dialog, String millet) {

        if (!Tools.isNetwork(context)) {
            Toasts.show(context, "网络无法访问，请检查网络连接");
        }
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        params.add(new BasicNameValuePair("millet", millet));
        TaskPost task = new TaskPost(context, dialog, listener, params, "milletUpdate");
        task.execute(API.Server + "milletUpdate");

    }

    /**
     * The key intergral_types is sent exactly as spelled. Renaming the Java parameter must leave
     * the string untouched, or the field would arrive under a different name.
     */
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

    /**
     * page and for_type are sent in that order. forSeekMarketList further down uses a for_type key
     * too, but it posts to another endpoint.
     */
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

    /**
     * Paged list request with page as its only field, the same shape as goods, message and
     * returnMoneyDetailed.
     */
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

    /**
     * Empty form under the homeBanner tag.
     */
    public static void homeBanner(Context context, DataListener listener, boolean dialog) {

        if (!Tools.isNetwork(context)) {
            Toasts.show(context, "网络无法访问，请检查网络连接");
        }
        List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
        TaskPost task = new TaskPost(context, dialog, listener, params, "homeBanner");
        task.execute(API.Server + "homeBanner");

    }

    /**
     * The identifier goes out under the key id, unchanged.
     */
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

    /**
     * Four text fields: phone, fullname, city, address. city is a single string here, unlike
     * express_send, which splits a hyphenated region into province, city and area.
     */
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

    /**
     * gid and num go out as strings. num is not checked, so "0" or a negative count reaches the
     * server unchanged.
     */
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

    /**
     * Multipart counterpart of the form methods: the picture is encoded on a new thread, and the
     * request is started from that thread. The caller gets control back right after start, before
     * the picture is compressed or the task exists.
     */
    public static void upload(final Context context, final DataListener dataListener,
            boolean dialog, final Bitmap photo) {

        if (!Tools.isNetwork(context)) {
            Toasts.show(context, "网络无法访问，请检查网络连接");
        }
        // Created before the worker starts so the Runnable can capture it as final. It receives no
        // text fields, only the optional picture.
        final RequestParams bodyParams = new RequestParams();
        // The progress dialog is shown on the calling thread before any encoding begins. The same
        // object is handed to TaskPostWithFile below rather than relying on the dialog argument.
        final MyDialog myDialog = new MyDialog(context);
        myDialog.show(1000000);
        // Encoding runs off the calling thread because imageZoom and Bitmap2InputStream each
        // PNG-encode the whole bitmap, which takes time for large images.
        new Thread(new Runnable() {

            @Override
            public void run() {
                // With a null photo no file part is added, and the request still goes out with an
                // empty body.
                if (photo != null) {
                    // Returns the PNG bytes of the photo after any downscale by imageZoom.
                    byte[] bytes = Bitmap2InputStream(photo, 50);
                    InputStream input = new ByteArrayInputStream(bytes);
                    // The field name is pic[] with file name pic.png and MIME type image/png. The
                    // length argument gives the stream size up front, and it equals bytes.length
                    // because the stream wraps exactly that array.
                    bodyParams.addBodyParameter("pic[]", input, bytes.length, "pic.png",
                            "image/png");
                }
                // Passes true for the dialog flag together with myDialog, and the tag upload
                // matches the action name.
                TaskPostWithFile task = new TaskPostWithFile(context, true, dataListener, bodyParams,
                        "upload", myDialog);
                task.execute(API.Server + "upload");

            }
        }).start();

    }

    /**
     * Uses Task instead of TaskPost with an empty list. The task class is chosen per endpoint, so
     * switching it changes how this request is sent.
     */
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
        // Empty request under the get_latelyinfo tag, sent to Server like the methods above.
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
        // weight and money are strings sent exactly as the caller formatted them.
        // calculatemoney_byweight below sends the same order_no and weight without money.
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
        // Same order_no and weight pair as set_ordermoney, but without money and under its own tag
        // and action.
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
        // order_no is the only field, under the confirm_receive tag.
        params.add(new BasicNameValuePair("order_no", order_no));
        TaskPost task = new TaskPost(context, dialog, listener, params, "confirm_receive");
        task.execute(API.Server + "confirm_receive");
    }


    public static void send_code(Context context, DataListener dataListener, boolean showDialog, String mobile, String type) {
        // With no braces, the if governs only the toast call. Adding a second statement to the
        // no-network branch therefore needs braces, or it would run on every call.
        if (!Tools.isNetwork(context))
            Toasts.show(context, "网络无法访问，请检查网络连接");
        // From here on, methods use literal URLs on another host rather than Server. Moving these
        // endpoints means editing each string separately.
        ArrayList<BasicNameValuePair> params = new ArrayList<>();
        // This group keys the number as mobile, where the Server-based methods use phone.
        params.add(new BasicNameValuePair("mobile", mobile));
        params.add(new BasicNameValuePair("type", type));
        // Goes through Task, while register and forget_password beside it use TaskPost. The tag
        // send_code is distinct from the sendCode tag used by the Server-based method.
        new Task(context, showDialog, dataListener, params, "send_code").
                execute("http://api.example/index.php/api/api/send_code");
    }

    /**
     * The three-argument overload. It posts mobile, code and pwd under the register tag, the same
     * tag the four-argument version uses for a different URL.
     */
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

    /**
     * Identical field set to the three-argument register (mobile, code, pwd), so only the tag and
     * the URL distinguish a password reset from a sign-up.
     */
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

    /**
     * Sends the new mobile with its code; the two fields are added in that order.
     */
    public static void change_mobile(Context context, DataListener dataListener, boolean showDialog, String mobile, String code) {
        if (!Tools.isNetwork(context))
            Toasts.show(context, "网络无法访问，请检查网络连接");
        ArrayList<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("mobile", mobile));
        params.add(new BasicNameValuePair("code", code));
        new TaskPost(context, showDialog, dataListener, params, "change_mobile").
                execute("http://api.example/index.php/api/api/change_mobile");
    }

    /**
     * Looks up by the no field through Task, passing the caller's string unchanged.
     */
    public static void getmobile_byno(Context context, DataListener dataListener, boolean showDialog, String no) {
        if (!Tools.isNetwork(context))
            Toasts.show(context, "网络无法访问，请检查网络连接");
        ArrayList<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("no", no));
        new Task(context, showDialog, dataListener, params, "getmobile_byno").
                execute("http://api.example/index.php/api/api/getmobile_byno");
    }

    /**
     * Empty request through Task under the my tag.
     */
    public static void my(Context context, DataListener dataListener, boolean showDialog) {
        if (!Tools.isNetwork(context))
            Toasts.show(context, "网络无法访问，请检查网络连接");
        ArrayList<BasicNameValuePair> params = new ArrayList<>();
        new Task(context, showDialog, dataListener, params, "my").
                execute("http://api.example/index.php/api/api/my");
    }

    /**
     * Same worker-thread upload pattern as upload, but the file part is named photo with file name
     * photo.png.
     */
    public static void change_photo(final Context context, final DataListener dataListener, boolean showDialog, final Bitmap photo) {
        if (!Tools.isNetwork(context))
            Toasts.show(context, "网络无法访问，请检查网络连接");
        // Created before the thread and captured as final. It holds no text fields, so a null
        // photo yields an empty multipart body.
        final RequestParams params = new RequestParams();
        final MyDialog myDialog = new MyDialog(context);
        myDialog.show(1000000);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The photo part is optional; a null bitmap skips straight to sending the request.
                if (photo != null) {
                    byte[] photoByte = Bitmap2InputStream(photo, 50);
                    ByteArrayInputStream is = new ByteArrayInputStream(photoByte);
                    params.addBodyParameter("photo", is, photoByte.length, "photo.png", "image/png");
                }
                // The dialog flag is passed as true, and myDialog shown above is handed over with
                // it.
                new TaskPostWithFile(context, true, dataListener, params, "change_photo", myDialog).
                        execute("http://api.example/index.php/api/api/change_photo");
            }
        }).start();
    }

    /**
     * Text fields are added on the calling thread before the worker starts, so they precede every
     * image part in the body. The three images are each optional and are skipped independently
     * when null.
     */
    public static void add_realname(final Context context, final DataListener dataListener, boolean showDialog, String name, String sex, String nation, String birth,
                                    String address, String idCard, final Bitmap idcard_up, final Bitmap idcard_under, final Bitmap face) {
        if (!Tools.isNetwork(context))
            Toasts.show(context, "网络无法访问，请检查网络连接");
        final RequestParams params = new RequestParams();
        // The six text values are set synchronously; only the bitmap work moves to the worker
        // thread.
        params.addBodyParameter("name", name);
        params.addBodyParameter("sex", sex);
        params.addBodyParameter("nation", nation);
        params.addBodyParameter("birth", birth);
        params.addBodyParameter("address", address);
        // idCard goes out under the key id_card, while the image parts below use idcard_up and
        // idcard_under.
        params.addBodyParameter("id_card", idCard);
        final MyDialog myDialog = new MyDialog(context);
        // Shown before the thread starts, so the dialog is visible while the three images are
        // encoded.
        myDialog.show(1000000);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Each image is scaled and encoded separately: imageZoom encodes once to measure
                // and Bitmap2InputStream encodes again. Three large photos therefore mean up to
                // six PNG encodes on this one worker thread.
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
                // The face image follows the two ID images, so when all three are present the body
                // order is idcard_up, idcard_under, face.
                if (face != null) {
                    byte[] photoByte = Bitmap2InputStream(face, 50);
                    ByteArrayInputStream is = new ByteArrayInputStream(photoByte);
                    params.addBodyParameter("face", is, photoByte.length, "face.png", "image/png");
                }
                // Started from the worker thread after the last optional image part has been
                // added.
                new TaskPostWithFile(context, true, dataListener, params, "add_realname", myDialog).
                        execute("http://api.example/index.php/api/api/add_realname");
            }
        }).start();
    }

    /**
     * userName is sent under the key user_name.
     */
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

    /**
     * The camelCase graduationTime is sent as graduation_time; the other three keys match their
     * parameters.
     */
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

    /**
     * Ten fields, with camelCase parameters mapped to snake_case keys such as networkName to
     * network_name and idDoor to id_door. lon and lat are strings, so coordinates arrive in
     * whatever text format the caller produced.
     */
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

    /**
     * Flags such as isVacation travel as text under is_vacation. Any encoding of true/false is the
     * caller's choice, since no conversion happens here.
     */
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

    /**
     * Same fields as add_education, plus id appended last.
     */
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

    /**
     * Shares its tag and URL with the no-argument get_edulevel below, which sends no id and goes
     * through Task instead of TaskPost. The compiler picks between them by whether an id is
     * passed.
     */
    public static void get_edulevel(Context context, DataListener dataListener, boolean showDialog, String id) {
        if (!Tools.isNetwork(context))
            Toasts.show(context, "网络无法访问，请检查网络连接");
        ArrayList<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("id", id));
        new TaskPost(context, showDialog, dataListener, params, "get_edulevel").
                execute("http://api.example/index.php/api/api/get_edulevel");
    }

    /**
     * Empty request through Task.
     */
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

    /**
     * firstHeavy and continueHeavy map to first_heavy and continue_heavy. The three values are
     * forwarded as the caller's strings.
     */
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

    /**
     * The no-argument overload, sent with an empty list through Task under the same tag as the id
     * form.
     */
    public static void get_edulevel(Context context, DataListener dataListener, boolean showDialog) {
        if (!Tools.isNetwork(context))
            Toasts.show(context, "网络无法访问，请检查网络连接");
        ArrayList<BasicNameValuePair> params = new ArrayList<>();
        new Task(context, showDialog, dataListener, params, "get_edulevel").
                execute("http://api.example/index.php/api/api/get_edulevel");
    }

    /**
     * Empty Task request for express_list.
     */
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

    /**
     * startTime and endTime map to start_time and end_time, and content goes last.
     */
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

    /**
     * Same five fields as add_work_exper, with id appended after them.
     */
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

    /**
     * Fetches one entry by id through TaskPost, while workexper_list below lists entries through
     * Task with no fields.
     */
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

    /**
     * Empty request through Task.
     */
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

    /**
     * type is the only field, sent through Task.
     */
    public static void order_track(Context context, DataListener dataListener, boolean showDialog, String type) {
        if (!Tools.isNetwork(context))
            Toasts.show(context, "网络无法访问，请检查网络连接");
        ArrayList<BasicNameValuePair> params = new ArrayList<>();
        params.add(new BasicNameValuePair("type", type));
        new Task(context, showDialog, dataListener, params, "order_track").
                execute("http://api.example/index.php/api/api/order_track");
    }

	/**
	 * Another literal-URL group begins here, on a separate host. It looks up by the no field
	 * through TaskPost.
	 */
	public static void find_express(final Context context,DataListener dataListener,boolean isShowDialog,String no) {
		if(!Tools.isNetwork(context)) {
			Toasts.show(context, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> nameValuePairs=new ArrayList<BasicNameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("no",no));
		new TaskPost(context,isShowDialog,dataListener,nameValuePairs,"find_express").execute("http://api.parcel.example/index.php/api/api/find_express");
	}
	
	/**
	 * type is the only field; the tag courier_list matches the URL.
	 */
	public static void courier_list(final Context context,DataListener dataListener,boolean isShowDialog,String type) {
		if(!Tools.isNetwork(context)) {
			Toasts.show(context, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> nameValuePairs=new ArrayList<BasicNameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("type",type));
		new TaskPost(context,isShowDialog,dataListener,nameValuePairs,"courier_list").execute("http://api.parcel.example/index.php/api/api/courier_list");
	}

	/**
	 * Sends uid through Task rather than TaskPost.
	 */
	public static void courier_intro(final Context context,DataListener dataListener,boolean isShowDialog,String uid) {
		if(!Tools.isNetwork(context)) {
			Toasts.show(context, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> nameValuePairs=new ArrayList<BasicNameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("uid",uid));
		new Task(context,isShowDialog,dataListener,nameValuePairs,"courier_intro").execute("http://api.parcel.example/index.php/api/api/courier_intro");
	}
	
	/**
	 * Empty request through Task.
	 */
	public static void get_sort(final Context context,DataListener dataListener,boolean isShowDialog) {
		if(!Tools.isNetwork(context)) {
			Toasts.show(context, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> nameValuePairs=new ArrayList<BasicNameValuePair>();
		new Task(context,isShowDialog,dataListener,nameValuePairs,"get_sort").execute("http://api.parcel.example/index.php/api/api/get_sort");
	}
	
	/**
	 * Sends fifteen fields: courier_id, then province, city and area split from each region
	 * string, the free-text parts, and the item fields. Both region strings must be non-null, or
	 * split throws before any request is created.
	 */
	public static void express_send(final Context context,DataListener dataListener,boolean isShowDialog,String courier_id,String send_region,String send_address,String send_name,String send_mobile,String receive_region,String receive_address,String receive_name,String receive_mobile,String good_intro,String good_class) {
		if(!Tools.isNetwork(context)) {
			Toasts.show(context, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> nameValuePairs=new ArrayList<BasicNameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("courier_id",courier_id));
		// send_region must contain at least three hyphen-separated parts. "A-B-C" yields A, B and
		// C, while "A-B" makes index 2 throw ArrayIndexOutOfBoundsException. Parts after the third
		// are dropped, so "A-B-C-D" loses D.
		nameValuePairs.add(new BasicNameValuePair("send_province",send_region.split("-")[0]));
		nameValuePairs.add(new BasicNameValuePair("send_city",send_region.split("-")[1]));
		nameValuePairs.add(new BasicNameValuePair("send_area",send_region.split("-")[2]));
		nameValuePairs.add(new BasicNameValuePair("send_address",send_address));
		nameValuePairs.add(new BasicNameValuePair("send_name",send_name));
		nameValuePairs.add(new BasicNameValuePair("send_mobile",send_mobile));
		// receive_region follows the same rule as send_region: three or more hyphen-separated
		// parts, taken in the order province, city, area.
		nameValuePairs.add(new BasicNameValuePair("receive_province",receive_region.split("-")[0]));
		nameValuePairs.add(new BasicNameValuePair("receive_city",receive_region.split("-")[1]));
		nameValuePairs.add(new BasicNameValuePair("receive_area",receive_region.split("-")[2]));
		nameValuePairs.add(new BasicNameValuePair("receive_address",receive_address));
		nameValuePairs.add(new BasicNameValuePair("receive_name",receive_name));
		nameValuePairs.add(new BasicNameValuePair("receive_mobile",receive_mobile));
		nameValuePairs.add(new BasicNameValuePair("good_intro",good_intro));
		// good_class is sent under the key class, not good_class.
		nameValuePairs.add(new BasicNameValuePair("class",good_class));
		new TaskPost(context,isShowDialog,dataListener,nameValuePairs,"express_send").execute("http://api.parcel.example/index.php/api/api/express_send");
	}
	
	/**
	 * order_no is the only field for courier_get_willbeno.
	 */
	public static void courier_get_willbeno(final Context context,DataListener dataListener,boolean isShowDialog,String order_no) {
		if(!Tools.isNetwork(context)) {
			Toasts.show(context, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> nameValuePairs=new ArrayList<BasicNameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("order_no",order_no));
		new TaskPost(context,isShowDialog,dataListener,nameValuePairs,"courier_get_willbeno").execute("http://api.parcel.example/index.php/api/api/courier_get_willbeno");
	}
	
	/**
	 * time is forwarded as text; its format is whatever the caller supplies.
	 */
	public static void send_record(final Context context,DataListener dataListener,boolean isShowDialog,String time) {
		if(!Tools.isNetwork(context)) {
			Toasts.show(context, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> nameValuePairs=new ArrayList<BasicNameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("time",time));
		new TaskPost(context,isShowDialog,dataListener,nameValuePairs,"send_record").execute("http://api.parcel.example/index.php/api/api/send_record");
	}
	
	/**
	 * Fetches by id through Task.
	 */
	public static void order_info(final Context context,DataListener dataListener,boolean isShowDialog,String id) {
		if(!Tools.isNetwork(context)) {
			Toasts.show(context, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> nameValuePairs=new ArrayList<BasicNameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("id",id));
		new Task(context,isShowDialog,dataListener,nameValuePairs,"order_info").execute("http://api.parcel.example/index.php/api/api/order_info");
	}
	
	/**
	 * mobile and content are added in that order.
	 */
	public static void send_notification(final Context context,DataListener dataListener,boolean isShowDialog,String mobile,String content) {
		if(!Tools.isNetwork(context)) {
			Toasts.show(context, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> nameValuePairs=new ArrayList<BasicNameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("mobile",mobile));
		nameValuePairs.add(new BasicNameValuePair("content",content));
		new TaskPost(context,isShowDialog,dataListener,nameValuePairs,"send_notification").execute("http://api.parcel.example/index.php/api/api/send_notification");
	}
	
	/**
	 * state and content are added in that order through TaskPost.
	 */
	public static void receive_record(final Context context,DataListener dataListener,boolean isShowDialog,String state,String content) {
		if(!Tools.isNetwork(context)) {
			Toasts.show(context, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> nameValuePairs=new ArrayList<BasicNameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("state",state));
		nameValuePairs.add(new BasicNameValuePair("content",content));
		new TaskPost(context,isShowDialog,dataListener,nameValuePairs,"receive_record").execute("http://api.parcel.example/index.php/api/api/receive_record");
	}
	
	/**
	 * Fetches by id through Task, the same shape as order_info.
	 */
	public static void receive_info(final Context context,DataListener dataListener,boolean isShowDialog,String id) {
		if(!Tools.isNetwork(context)) {
			Toasts.show(context, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> nameValuePairs=new ArrayList<BasicNameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("id",id));
		new Task(context,isShowDialog,dataListener,nameValuePairs,"receive_info").execute("http://api.parcel.example/index.php/api/api/receive_info");
	}
	
	/**
	 * Posts to a different host and path from its neighbours. The tag render matches only the last
	 * path segment. orderNo goes out as order_no and printName as printname.
	 */
	public static void render(final Context context,DataListener dataListener,boolean isShowDialog,String orderNo,String printName) {
		if(!Tools.isNetwork(context)) {
			Toasts.show(context, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> nameValuePairs=new ArrayList<BasicNameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("order_no",orderNo));
		nameValuePairs.add(new BasicNameValuePair("printname",printName));
		new TaskPost(context,isShowDialog,dataListener,nameValuePairs,"render").execute("http://print.parcel.example/index.php/Tao/render");
	}
	
	/**
	 * Empty request through Task.
	 */
	public static void my_receive_count(final Context context,DataListener dataListener,boolean isShowDialog) {
		if(!Tools.isNetwork(context)) {
			Toasts.show(context, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> nameValuePairs=new ArrayList<BasicNameValuePair>();
		new Task(context,isShowDialog,dataListener,nameValuePairs,"my_receive_count").execute("http://api.parcel.example/index.php/api/api/my_receive_count");
	}
	
	/**
	 * Empty request through Task, like my_receive_count.
	 */
	public static void my_receive_money(final Context context,DataListener dataListener,boolean isShowDialog) {
		if(!Tools.isNetwork(context)) {
			Toasts.show(context, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> nameValuePairs=new ArrayList<BasicNameValuePair>();
		new Task(context,isShowDialog,dataListener,nameValuePairs,"my_receive_money").execute("http://api.parcel.example/index.php/api/api/my_receive_money");
	}
	
	public static void my_customer(final Context context,DataListener dataListener,boolean isShowDialog) {
		if(!Tools.isNetwork(context)) {
			Toasts.show(context, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> nameValuePairs=new ArrayList<BasicNameValuePair>();
		new Task(context,isShowDialog,dataListener,nameValuePairs,"my_customer").execute("http://api.parcel.example/index.php/api/api/my_customer");
	}
	
	/**
	 * Empty form, but through TaskPost unlike the Task-based counts just above.
	 */
	public static void uAddressState(final Context context,DataListener dataListener,boolean isShowDialog) {
		if(!Tools.isNetwork(context)) {
			Toasts.show(context, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> nameValuePairs=new ArrayList<BasicNameValuePair>();
		new TaskPost(context,isShowDialog,dataListener,nameValuePairs,"uAddressState").execute("http://api.parcel.example/index.php/api/api/uAddressState");
	}
	
	public static void sourceText(final Context context,DataListener dataListener,boolean isShowDialog) {
		if(!Tools.isNetwork(context)) {
			Toasts.show(context, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> nameValuePairs=new ArrayList<BasicNameValuePair>();
		new TaskPost(context,isShowDialog,dataListener,nameValuePairs,"sourceText").execute("http://api.parcel.example/index.php/api/api/sourceText");
	}
	
	public static void start_page(final Context context,DataListener dataListener,boolean isShowDialog) {
		if(!Tools.isNetwork(context)) {
			Toasts.show(context, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> nameValuePairs=new ArrayList<BasicNameValuePair>();
		new TaskPost(context,isShowDialog,dataListener,nameValuePairs,"start_page").execute("http://api.parcel.example/index.php/api/api/start_page");
	}
	
	/**
	 * type is the only field.
	 */
	public static void topPackage(final Context context,DataListener dataListener,boolean isShowDialog,String type) {
		if(!Tools.isNetwork(context)) {
			Toasts.show(context, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> nameValuePairs=new ArrayList<BasicNameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("type",type));
		new TaskPost(context,isShowDialog,dataListener,nameValuePairs,"topPackage").execute("http://api.parcel.example/index.php/api/api/topPackage");
	}
	
	/**
	 * payType keeps its camelCase key. data and money are forwarded as the caller's strings with
	 * no conversion.
	 */
	public static void doPay(final Context context,DataListener dataListener,boolean isShowDialog,String payType,String data,String money) {
		if(!Tools.isNetwork(context)) {
			Toasts.show(context, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> nameValuePairs=new ArrayList<BasicNameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("payType",payType));
		nameValuePairs.add(new BasicNameValuePair("data",data));
		nameValuePairs.add(new BasicNameValuePair("money",money));
		new TaskPost(context,isShowDialog,dataListener,nameValuePairs,"doPay").execute("http://api.parcel.example/index.php/api/api/doPay");
	}
	
	/**
	 * The Java parameter tag is sent as the form field type; the TaskPost tag itself is the fixed
	 * string yzm.
	 */
	public static void yzm(final Context context,DataListener dataListener,boolean isShowDialog,String phone,String tag) {
		if(!Tools.isNetwork(context)) {
			Toasts.show(context, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> nameValuePairs=new ArrayList<BasicNameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("phone",phone));
		nameValuePairs.add(new BasicNameValuePair("type",tag));
		new TaskPost(context,isShowDialog,dataListener,nameValuePairs,"yzm").execute("http://api.parcel.example/index.php/api/api/yzm");
	}
	
	/**
	 * Ten fields in the order added. The three picture values are plain strings, not file parts,
	 * so images must already be represented as text by the caller.
	 */
	public static void addSettledBusiness(final Context context,DataListener dataListener,boolean isShowDialog,String toe_fullname,String toe_phone,String yzm,String toe_name,String toe_address,String location,String toe_pic1,String toe_pic2,String toe_pic3,String toe_detailed) {
		if(!Tools.isNetwork(context)) {
			Toasts.show(context, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> nameValuePairs=new ArrayList<BasicNameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("toe_fullname",toe_fullname));
		nameValuePairs.add(new BasicNameValuePair("toe_phone",toe_phone));
		nameValuePairs.add(new BasicNameValuePair("yzm",yzm));
		nameValuePairs.add(new BasicNameValuePair("toe_name",toe_name));
		nameValuePairs.add(new BasicNameValuePair("toe_address",toe_address));
		nameValuePairs.add(new BasicNameValuePair("location",location));
		nameValuePairs.add(new BasicNameValuePair("toe_pic1",toe_pic1));
		nameValuePairs.add(new BasicNameValuePair("toe_pic2",toe_pic2));
		nameValuePairs.add(new BasicNameValuePair("toe_pic3",toe_pic3));
		nameValuePairs.add(new BasicNameValuePair("toe_detailed",toe_detailed));
		new TaskPost(context,isShowDialog,dataListener,nameValuePairs,"addSettledBusiness").execute("http://api.parcel.example/index.php/api/api/addSettledBusiness");
	}
	
	/**
	 * Keys carry a use_ prefix: phone becomes use_phone, password becomes use_password, and
	 * inputType becomes use_inputType; yzm keeps its name.
	 */
	public static void doUserRegister(final Context context,DataListener dataListener,boolean isShowDialog,String phone,String password,String yzm,String inputType) {
		if(!Tools.isNetwork(context)) {
			Toasts.show(context, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> nameValuePairs=new ArrayList<BasicNameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("use_phone",phone));
		nameValuePairs.add(new BasicNameValuePair("use_password",password));
		nameValuePairs.add(new BasicNameValuePair("yzm",yzm));
		nameValuePairs.add(new BasicNameValuePair("use_inputType",inputType));
		new TaskPost(context,isShowDialog,dataListener,nameValuePairs,"doUserRegister").execute("http://api.parcel.example/index.php/api/api/doUserRegister");
	}
	
	/**
	 * Same use_phone and use_password keys as doUserRegister, without yzm.
	 */
	public static void doUserLogin(final Context context,DataListener dataListener,boolean isShowDialog,String phone,String password) {
		if(!Tools.isNetwork(context)) {
			Toasts.show(context, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> nameValuePairs=new ArrayList<BasicNameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("use_phone",phone));
		nameValuePairs.add(new BasicNameValuePair("use_password",password));
		new TaskPost(context,isShowDialog,dataListener,nameValuePairs,"doUserLogin").execute("http://api.parcel.example/index.php/api/api/doUserLogin");
	}
	
	/**
	 * Four-argument overload of userInfo. It posts an empty form to a different URL under the same
	 * tag as the three-argument version.
	 */
	public static void userInfo(final Context context,DataListener dataListener,boolean isShowDialog,String id) {
		if(!Tools.isNetwork(context)) {
			Toasts.show(context, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> nameValuePairs=new ArrayList<BasicNameValuePair>();
		new TaskPost(context,isShowDialog,dataListener,nameValuePairs,"userInfo").execute("http://api.parcel.example/index.php/api/api/userInfo");
	}
	
	/**
	 * user_id is the only field.
	 */
	public static void orderComUserInfo(final Context context,DataListener dataListener,boolean isShowDialog,String user_id){
		if(!Tools.isNetwork(context)) {
			Toasts.show(context, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> nameValuePairs=new ArrayList<BasicNameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("user_id",user_id));
		new TaskPost(context,isShowDialog,dataListener,nameValuePairs,"orderComUserInfo").execute("http://api.parcel.example/index.php/api/api/orderComUserInfo");
	}
	
	/**
	 * Text fields are added before the worker starts, and the optional picture is appended after
	 * them under use_pic. Every key carries a use_ prefix.
	 */
	public static void updateUserData(final Context context,final DataListener dataListener,boolean isShowDialog,String id,String username,String detailed,final Bitmap use_pic,String sex,String age,String address) {
		if(!Tools.isNetwork(context)) {
			Toasts.show(context, "网络无法访问，请检查网络连接");
		}
		// A multipart RequestParams rather than a pair list, because the picture may be attached
		// as a file part.
		final RequestParams nameValuePairs=new RequestParams();
		nameValuePairs.addBodyParameter("use_username",username);
		nameValuePairs.addBodyParameter("use_detailed",detailed);
		nameValuePairs.addBodyParameter("use_sex",sex);
		nameValuePairs.addBodyParameter("use_age",age);
		nameValuePairs.addBodyParameter("use_address",address);
		
		// Shown before encoding starts and passed to TaskPostWithFile once the body is complete.
		final MyDialog dialog=new MyDialog(context);
		dialog.show(1000000);
		new Thread(new Runnable(){
			@Override
			public void run() {
				// A null use_pic sends only the five text fields.
				if(use_pic!=null) {
					byte[] data = Bitmap2InputStream(use_pic, 50);
					ByteArrayInputStream inputStream = new ByteArrayInputStream(data);
					nameValuePairs.addBodyParameter("use_pic", inputStream, data.length, "use_pic.png", "image/png"); 
				}
				// The dialog flag is passed as true, with the dialog created above.
				new TaskPostWithFile(context,true,dataListener,nameValuePairs,"updateUserData",dialog).execute("http://api.parcel.example/index.php/api/api/updateUserData");
			}
		}).start();
	}
	
	/**
	 * Six fields. locationX and locationY keep their camelCase keys and are strings, so
	 * coordinates arrive in the caller's format.
	 */
	public static void addUserCollectAddress(final Context context,DataListener dataListener,boolean isShowDialog,String col_fullname,String col_phone,String col_address,String col_disaddress,String locationX,String locationY) {
		if(!Tools.isNetwork(context)) {
			Toasts.show(context, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> nameValuePairs=new ArrayList<BasicNameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("col_fullname",col_fullname));
		nameValuePairs.add(new BasicNameValuePair("col_phone",col_phone));
		nameValuePairs.add(new BasicNameValuePair("col_address",col_address));
		nameValuePairs.add(new BasicNameValuePair("col_disaddress",col_disaddress));
		nameValuePairs.add(new BasicNameValuePair("locationX",locationX));
		nameValuePairs.add(new BasicNameValuePair("locationY",locationY));
		new TaskPost(context,isShowDialog,dataListener,nameValuePairs,"addUserCollectAddress").execute("http://api.parcel.example/index.php/api/api/addUserCollectAddress");
	}
	
	/**
	 * Same fields as addUserCollectAddress, with col_id added first.
	 */
	public static void updateUserCollectAddress(final Context context,DataListener dataListener,boolean isShowDialog,String col_id,String col_fullname,String col_phone,String col_address,String col_disaddress,String locationX,String locationY) {
		if(!Tools.isNetwork(context)) {
			Toasts.show(context, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> nameValuePairs=new ArrayList<BasicNameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("col_id",col_id));
		nameValuePairs.add(new BasicNameValuePair("col_fullname",col_fullname));
		nameValuePairs.add(new BasicNameValuePair("col_phone",col_phone));
		nameValuePairs.add(new BasicNameValuePair("col_address",col_address));
		nameValuePairs.add(new BasicNameValuePair("col_disaddress",col_disaddress));
		nameValuePairs.add(new BasicNameValuePair("locationX",locationX));
		nameValuePairs.add(new BasicNameValuePair("locationY",locationY));
		new TaskPost(context,isShowDialog,dataListener,nameValuePairs,"updateUserCollectAddress").execute("http://api.parcel.example/index.php/api/api/updateUserCollectAddress");
	}
	
	


	// 用户地址管理
	/**
	 * 删除用户地址
	 */
	public static void delUserCollectAddress(Context c, DataListener data,
			boolean isProgressDialog, String col_id) {
		if (!Tools.isNetwork(c)) {
			Toasts.show(c, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> para = new ArrayList<BasicNameValuePair>();
		// col_id is the only field; the tag and the URL segment both read delUserCollectAddress.
		para.add(new BasicNameValuePair("col_id", col_id));
		new TaskPost(c, isProgressDialog, data, para,
				"delUserCollectAddress").execute("http://app-server.example/index.php/api/api/delUserCollectAddress");
	}

	/**
	 * 修改密码
	 */
	public static void userUpdatePassword(Context c, DataListener data,
			boolean isProgressDialog, String use_phone, String use_password,
			String yzm) {
		if (!Tools.isNetwork(c)) {
			Toasts.show(c, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> para = new ArrayList<BasicNameValuePair>();
		// The form carries use_password and yzm. userBackPassword below sends use_phone as well,
		// alongside the same two values.
		para.add(new BasicNameValuePair("use_password", use_password));
		para.add(new BasicNameValuePair("yzm", yzm));
		new TaskPost(c, isProgressDialog, data, para, "userUpdatePassword")
				.execute("http://app-server.example/index.php/api/api/userUpdatePassword");

	}

	/**
	 * 找回密码
	 */
	public static void userBackPassword(Context c, DataListener data,
			boolean isProgressDialog, String use_phone, String use_password,
			String yzm) {
		if (!Tools.isNetwork(c)) {
			Toasts.show(c, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> para = new ArrayList<BasicNameValuePair>();
		// Three fields in the order use_phone, use_password, yzm, under the userBackPassword tag.
		para.add(new BasicNameValuePair("use_phone", use_phone));
		para.add(new BasicNameValuePair("use_password", use_password));
		para.add(new BasicNameValuePair("yzm", yzm));
		new TaskPost(c, isProgressDialog, data, para, "userBackPassword")
				.execute("http://app-server.example/index.php/api/api/userBackPassword");

	}

	/**
	 * 添加意见反馈
	 */
	public static void addFeedback(Context c, DataListener data,
			boolean isProgressDialog, String use_id, String fee_detailed) {
		if (!Tools.isNetwork(c)) {
			Toasts.show(c, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> para = new ArrayList<BasicNameValuePair>();
		// The form carries fee_detailed alone.
		para.add(new BasicNameValuePair("fee_detailed", fee_detailed));
		new TaskPost(c, isProgressDialog, data, para, "addFeedback").execute(
				"http://app-server.example/index.php/api/api/addFeedback");

	}
	/**
	 * 举报
	 */
	public static void jubao(Context c, DataListener data,
			boolean isProgressDialog, String module_id, String type,String detailed) {
		if (!Tools.isNetwork(c)) {
			Toasts.show(c, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> para = new ArrayList<BasicNameValuePair>();
		// module_id, type and detailed are added in that order.
		para.add(new BasicNameValuePair("module_id", module_id));	
		para.add(new BasicNameValuePair("type", type));
		para.add(new BasicNameValuePair("detailed", detailed));
		new TaskPost(c, isProgressDialog, data, para, "jubao").execute(
				"http://app-server.example/index.php/api/api/jubao");
	}

	/**
	 * 用户充值金额
	 */
	public static void addUserMoney(Context c, DataListener data,
			boolean isProgressDialog, String money) {
		if (!Tools.isNetwork(c)) {
			Toasts.show(c, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> para = new ArrayList<BasicNameValuePair>();
		// money is forwarded as text with no validation, so "0" or "-5" reaches the server
		// unchanged.
		para.add(new BasicNameValuePair("money", money));
		new TaskPost(c, isProgressDialog, data, para, "addUserMoney").execute(
				"http://app-server.example/index.php/api/api/addUserMoney");

	}

	// 系统消息列表
	/**
	 * 系统消息列表
	 */
	public static void systemMessageList(Context c, DataListener data,
			boolean isProgressDialog, String use_id, int page) {
		if (!Tools.isNetwork(c)) {
			Toasts.show(c, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> para = new ArrayList<BasicNameValuePair>();
		// page is an int turned into text by concatenation, so 3 becomes "3" and -1 becomes "-1".
		// No range check is applied.
		para.add(new BasicNameValuePair("page", page + ""));
		new TaskPost(c, isProgressDialog, data, para, "systemMessageList")
				.execute("http://app-server.example/index.php/api/api/systemMessageList");

	}

	/**
	 * 点评获取
	 */
	public static void ordercomList(Context c, DataListener data,
			boolean isProgressDialog, int page, String bus_id) {
		if (!Tools.isNetwork(c)) {
			Toasts.show(c, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> para = new ArrayList<BasicNameValuePair>();
		para.add(new BasicNameValuePair("page", page + ""));
		// bus_id is already a String, so + "" only matters for null: a null bus_id becomes the
		// four-letter text "null" instead of a null value.
		para.add(new BasicNameValuePair("bus_id", bus_id + ""));
		new TaskPost(c, isProgressDialog, data, para, "ordercomList").execute(
				"http://app-server.example/index.php/api/api/ordercomList");

	}

	/**
	 * 商家详情
	 */
	public static void businessData(Context c, DataListener data,
			boolean isProgressDialog, String bus_id) {
		if (!Tools.isNetwork(c)) {
			Toasts.show(c, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> para = new ArrayList<BasicNameValuePair>();
		// Same concatenation as in ordercomList: a null bus_id is sent as the text "null".
		para.add(new BasicNameValuePair("bus_id", bus_id + ""));
		new TaskPost(c, isProgressDialog, data, para, "businessData").execute(
				"http://app-server.example/index.php/api/api/businessData");

	}

	/**
	 * 系统消息详情
	 */
	public static void systemMessageInfo(Context c, DataListener data,
			boolean isProgressDialog, String use_id, String system_message_id) {
		if (!Tools.isNetwork(c)) {
			Toasts.show(c, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> para = new ArrayList<BasicNameValuePair>();
		// system_message_id + "" turns a null id into the text "null"; any other string passes
		// through unchanged.
		para.add(new BasicNameValuePair("system_message_id", system_message_id
				+ ""));
		new TaskPost(c, isProgressDialog, data, para, "systemMessageInfo")
				.execute("http://app-server.example/index.php/api/api/systemMessageInfo");

	}

	/**
	 * 删除消息
	 */
	public static void systemMessageDelete(Context c, DataListener data,
			boolean isProgressDialog, String use_id, String system_message_id) {
		if (!Tools.isNetwork(c)) {
			Toasts.show(c, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> para = new ArrayList<BasicNameValuePair>();
		// Same conversion as systemMessageInfo: a null id is sent as "null".
		para.add(new BasicNameValuePair("system_message_id", system_message_id
				+ ""));
		new TaskPost(c, isProgressDialog, data, para, "systemMessageDelete")
				.execute("http://app-server.example/index.php/api/api/systemMessageDelete");

	}

	/**
	 * 论坛类型列表
	 */
	public static void forumType(Context c, DataListener data,
			boolean isProgressDialog, String type) {
		if (!Tools.isNetwork(c)) {
			Toasts.show(c, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> para = new ArrayList<BasicNameValuePair>();
		// type is the only field for forumType.
		para.add(new BasicNameValuePair("type", type));
		new TaskPost(c, isProgressDialog, data, para, "forumType").execute(
				"http://app-server.example/index.php/api/api/forumType");

	}

	/**
	 * 论坛首页
	 */
	public static void forumIndex(Context c, DataListener data,
			boolean isProgressDialog, String use_id, String type) {
		if (!Tools.isNetwork(c)) {
			Toasts.show(c, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> para = new ArrayList<BasicNameValuePair>();
		// type is the only form field.
		para.add(new BasicNameValuePair("type", type));
		new TaskPost(c, isProgressDialog, data, para, "forumIndex").execute(
				"http://app-server.example/index.php/api/api/forumIndex");

	}

	/***
	 * 添加点赞
	 */
	public static void addFabulous(Context c, DataListener data,
			boolean isProgressDialog, String use_id, String module_id,
			String type) {
		if (!Tools.isNetwork(c)) {
			Toasts.show(c, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> para = new ArrayList<BasicNameValuePair>();
		// Sends module_id, then type.
		para.add(new BasicNameValuePair("module_id", module_id));
		para.add(new BasicNameValuePair("type", type));
		new TaskPost(c, isProgressDialog, data, para, "addFabulous").execute(
				"http://app-server.example/index.php/api/api/addFabulous");

	}

	/***
	 * 评论点赞
	 */
	public static void addCommentFabulous(Context c, DataListener data,
			boolean isProgressDialog, String com_id) {
		if (!Tools.isNetwork(c)) {
			Toasts.show(c, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> para = new ArrayList<BasicNameValuePair>();
		// com_id is the only field.
		para.add(new BasicNameValuePair("com_id", com_id));
		new TaskPost(c, isProgressDialog, data, para, "addCommentFabulous")
				.execute("http://app-server.example/index.php/api/api/addCommentFabulous");

	}

	/**
	 * 子评论显示
	 */
	public static void childCommentShow(Context c, DataListener data,
			boolean isProgressDialog, String comment_id, String forum_id) {
		if (!Tools.isNetwork(c)) {
			Toasts.show(c, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> para = new ArrayList<BasicNameValuePair>();
		// comment_id and forum_id are added in that order.
		para.add(new BasicNameValuePair("comment_id", comment_id));
		para.add(new BasicNameValuePair("forum_id", forum_id));
		new TaskPost(c, isProgressDialog, data, para, "childCommentShow")
				.execute("http://app-server.example/index.php/api/api/childCommentShow");

	}

	/**
	 * 上传图片
	 */
	public static void uploadPic(final Context c, final DataListener dataListener,
			boolean isProgressDialog, final Bitmap pic) {
		// Same worker-thread upload pattern as upload, but the file field is pic without brackets,
		// whereas upload uses pic[].
		if (!Tools.isNetwork(c)) {
			Toasts.show(c, "网络无法访问，请检查网络连接");

		}
		// Starts empty and receives at most one file part inside the thread.
		final RequestParams bodyParams = new RequestParams();
		final MyDialog myDialog=new MyDialog(c);
		myDialog.show(1000000);

		new Thread(new Runnable() {

			@Override
			public void run() {
				// A null pic leaves the body empty, but the request is still sent.
				if (pic != null) {
					byte[] picon = API.Bitmap2InputStream(pic, 50);
					ByteArrayInputStream mInputStream = new ByteArrayInputStream(picon);
					// The file name is pic.png and the MIME type image/png; the length equals the
					// byte array's size.
					bodyParams.addBodyParameter("pic", mInputStream,picon.length, "pic.png", "image/png");

				}
				// The tag uploadPic matches the URL, and the dialog flag is passed as true with
				// myDialog.
				new TaskPostWithFile(c, true, dataListener, bodyParams, "uploadPic", myDialog)
						.execute("http://app-server.example/index.php/api/api/uploadPic");
			}
		}).start();
	}

	/**
	 * 发布话题信息
	 */
	public static void addForum(Context c, DataListener data,
			boolean isProgressDialog, String use_id, String forum_type_id,
			String for_detailed, String for_pic, String type,String top_id) {
		if (!Tools.isNetwork(c)) {
			Toasts.show(c, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> para = new ArrayList<BasicNameValuePair>();
		// for_pic is a string field, so pictures are referenced as text here rather than uploaded.
		para.add(new BasicNameValuePair("forum_type_id", forum_type_id));
		para.add(new BasicNameValuePair("for_detailed", for_detailed));
		para.add(new BasicNameValuePair("for_pic", for_pic));
		para.add(new BasicNameValuePair("type", type));
		// top_id is the last field; forumUpdate sends forum_id in its place.
		para.add(new BasicNameValuePair("top_id", top_id));
		new TaskPost(c, isProgressDialog, data, para, "addForum").execute(
				"http://app-server.example/index.php/api/api/addForum");

	}

	/**
	 * 上传修改
	 */
	public static void forumUpdate(Context c, DataListener data,
			boolean isProgressDialog, String use_id, String forum_type_id,
			String for_detailed, String for_pic, String type,String forum_id) {
		if (!Tools.isNetwork(c)) {
			Toasts.show(c, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> para = new ArrayList<BasicNameValuePair>();
		// Same first four fields as addForum, then forum_id where addForum has top_id.
		para.add(new BasicNameValuePair("forum_type_id", forum_type_id));
		para.add(new BasicNameValuePair("for_detailed", for_detailed));
		para.add(new BasicNameValuePair("for_pic", for_pic));
		para.add(new BasicNameValuePair("type", type));
		para.add(new BasicNameValuePair("forum_id", forum_id));
		new TaskPost(c, isProgressDialog, data, para, "forumUpdate").execute(
				"http://app-server.example/index.php/api/api/forumUpdate");

	}

	/**
	 * 话题列表显示
	 */
	public static void forumList(Context c, DataListener data,
			boolean isProgressDialog, String page, String forum_type_id,
			String type,String userID_a) {
		if (!Tools.isNetwork(c)) {
			Toasts.show(c, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> para = new ArrayList<BasicNameValuePair>();
		// page, forum_type_id, type and userID_a are added in that order.
		para.add(new BasicNameValuePair("page", page));
		para.add(new BasicNameValuePair("forum_type_id", forum_type_id));
		para.add(new BasicNameValuePair("type", type));
		para.add(new BasicNameValuePair("userID_a", userID_a));
		new TaskPost(c, isProgressDialog, data, para, "forumList").execute(
				"http://app-server.example/index.php/api/api/forumList");

	}

	/**
	 * 评论
	 */
	public static void addComment(Context c, DataListener data,
			boolean isProgressDialog, String use_id, String module_id,
			String com_detailed, String type, String pid) {
		if (!Tools.isNetwork(c)) {
			Toasts.show(c, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> para = new ArrayList<BasicNameValuePair>();
		para.add(new BasicNameValuePair("module_id", module_id));
		para.add(new BasicNameValuePair("com_detailed", com_detailed));
		para.add(new BasicNameValuePair("type", type));
		// isNotBlank treats null, "" and whitespace-only strings as blank, so "  " omits pid
		// entirely while "0" is sent. Without this check, an empty pid key would appear on every
		// top-level comment.
		if (StringUtils.isNotBlank(pid)) {
			para.add(new BasicNameValuePair("pid", pid));
		}
		new TaskPost(c, isProgressDialog, data, para, "addComment").execute(
				"http://app-server.example/index.php/api/api/addComment");

	}

	/**
	 * 论坛详情
	 */
	public static void forumInfo(Context c, DataListener data,
			boolean isProgressDialog, String forum_id) {
		if (!Tools.isNetwork(c)) {
			Toasts.show(c, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> para = new ArrayList<BasicNameValuePair>();
		// forum_id is the only field for forumInfo.
		para.add(new BasicNameValuePair("forum_id", forum_id));
		new TaskPost(c, isProgressDialog, data, para, "forumInfo").execute(
				"http://app-server.example/index.php/api/api/forumInfo");

	}

	/***
	 * 论坛删除
	 */
	public static void forumDelete(Context c, DataListener data,
			boolean isProgressDialog, String forum_id) {
		if (!Tools.isNetwork(c)) {
			Toasts.show(c, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> para = new ArrayList<BasicNameValuePair>();
		// Same single-field form as forumInfo, under the forumDelete tag.
		para.add(new BasicNameValuePair("forum_id", forum_id));
		new TaskPost(c, isProgressDialog, data, para, "forumDelete").execute(
				"http://app-server.example/index.php/api/api/forumDelete");

	}

	// tailwind start

	/***
	 * 便捷车列表显示
	 */

	public static void tailwindCarIndex(Context c, DataListener data,
			boolean isProgressDialog, String page, String userID_a) {
		if (!Tools.isNetwork(c)) {
			Toasts.show(c, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> para = new ArrayList<BasicNameValuePair>();
		// page and userID_a are added in that order.
		para.add(new BasicNameValuePair("page", page));
		para.add(new BasicNameValuePair("userID_a", userID_a));
		new TaskPost(c, isProgressDialog, data, para, "tailwindCarIndex")
				.execute("http://app-server.example/index.php/api/api/tailwindCarIndex");

	}

	/**
	 * 上传便捷车资料
	 */
	public static void addtailwindCar(Context c, DataListener data,
			boolean isProgressDialog, String tai_start_address,
			String tai_stop_address, String tai_start_time, String tai_seat,
			String tai_cartype, String tai_phone, String tai_fullname,
			String tai_detailed, String tai_pic,String top_id) {
		if (!Tools.isNetwork(c)) {
			Toasts.show(c, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> para = new ArrayList<BasicNameValuePair>();
		// Ten fields with the tai_ prefix, ending with top_id. tai_pic is text, not a file part.
		para.add(new BasicNameValuePair("tai_start_address",
				tai_start_address));
		para.add(new BasicNameValuePair("tai_stop_address", tai_stop_address));
		para.add(new BasicNameValuePair("tai_start_time", tai_start_time));
		para.add(new BasicNameValuePair("tai_seat", tai_seat));
		para.add(new BasicNameValuePair("tai_cartype", tai_cartype));
		para.add(new BasicNameValuePair("tai_phone", tai_phone));
		para.add(new BasicNameValuePair("tai_fullname", tai_fullname));
		para.add(new BasicNameValuePair("tai_detailed", tai_detailed));
		para.add(new BasicNameValuePair("tai_pic", tai_pic));
		para.add(new BasicNameValuePair("top_id", top_id));
		new TaskPost(c, isProgressDialog, data, para, "addtailwindCar")
				.execute("http://app-server.example/index.php/api/api/addtailwindCar");

	}

	/**
	 * 修改便捷车资料
	 */
	public static void tailwindCarUpdate(Context c, DataListener data,
			boolean isProgressDialog, String tailwind_car_id,
			String tai_start_address, String tai_stop_address,
			String tai_start_time, String tai_seat, String tai_cartype,
			String tai_phone, String tai_fullname, String tai_detailed,
			String tai_pic) {
		if (!Tools.isNetwork(c)) {
			Toasts.show(c, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> para = new ArrayList<BasicNameValuePair>();
		// tailwind_car_id goes first, and there is no top_id, unlike addtailwindCar.
		para.add(new BasicNameValuePair("tailwind_car_id", tailwind_car_id));

		para.add(new BasicNameValuePair("tai_start_address",
				tai_start_address));
		para.add(new BasicNameValuePair("tai_stop_address", tai_stop_address));
		para.add(new BasicNameValuePair("tai_start_time", tai_start_time));
		para.add(new BasicNameValuePair("tai_seat", tai_seat));
		para.add(new BasicNameValuePair("tai_cartype", tai_cartype));
		para.add(new BasicNameValuePair("tai_phone", tai_phone));
		para.add(new BasicNameValuePair("tai_fullname", tai_fullname));
		para.add(new BasicNameValuePair("tai_detailed", tai_detailed));
		para.add(new BasicNameValuePair("tai_pic", tai_pic));
		new TaskPost(c, isProgressDialog, data, para, "tailwindCarUpdate")
				.execute("http://app-server.example/index.php/api/api/tailwindCarUpdate");

	}

	/**
	 * 删除便捷车资料
	 */
	public static void tailwindCarDelete(Context c, DataListener data,
			boolean isProgressDialog, String tailwind_car_id) {
		if (!Tools.isNetwork(c)) {
			Toasts.show(c, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> para = new ArrayList<BasicNameValuePair>();
		// tailwind_car_id is the only field.
		para.add(new BasicNameValuePair("tailwind_car_id", tailwind_car_id));

		new TaskPost(c, isProgressDialog, data, para, "tailwindCarDelete")
				.execute("http://app-server.example/index.php/api/api/tailwindCarDelete");

	}

	/***
	 * 便捷车详情
	 */
	public static void tailwindCarInfo(Context c, DataListener data,
			boolean isProgressDialog, String tailwind_car_id) {
		if (!Tools.isNetwork(c)) {
			Toasts.show(c, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> para = new ArrayList<BasicNameValuePair>();
		// tailwind_car_id is the only field for tailwindCarInfo.
		para.add(new BasicNameValuePair("tailwind_car_id", tailwind_car_id));
		new TaskPost(c, isProgressDialog, data, para, "tailwindCarInfo")
				.execute("http://app-server.example/index.php/api/api/tailwindCarInfo");

	}

	/**
	 * 便捷车一键打电话
	 */
	public static void tailwindCardoPhone(Context c, DataListener data,
			boolean isProgressDialog, String tailwind_car_id) {
		if (!Tools.isNetwork(c)) {
			Toasts.show(c, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> para = new ArrayList<BasicNameValuePair>();
		// tailwind_car_id is the only field, under the tailwindCardoPhone tag.
		para.add(new BasicNameValuePair("tailwind_car_id", tailwind_car_id));
		new TaskPost(c, isProgressDialog, data, para, "tailwindCardoPhone")
				.execute("http://app-server.example/index.php/api/api/tailwindCardoPhone");

	}

	// tailwind end



	/**
	 * 宠物服务列表
	 */
	public static void petServiceIndex(Context activity,
			DataListener handler, boolean isProgress, String page, String userID_a) {
		if (!Tools.isNetwork(activity))
			Toasts.show(activity, "\u7f51\u7edc\u65e0\u6cd5\u8bbf\u95ee\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5");
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		// page and userID_a are sent, the same pair as tailwindCarIndex and jobWantedList.
		params.add(new BasicNameValuePair("page", page));
		params.add(new BasicNameValuePair("userID_a", userID_a));

		new TaskPost(activity, isProgress, handler, params, "petServiceIndex")
				.execute("http://api.example/index.php/api/api/petServiceIndex");
	}

	/**
	 * 添加宠物服务信息
	 */
	public static void addPetService(Context activity,
			DataListener handler, boolean isProgress, String pet_title,
			String pet_type, String pet_price, String pet_phone,
			String pet_address, String pet_detailed, String pet_pic,String top_id) {
		if (!Tools.isNetwork(activity))
			Toasts.show(activity, "\u7f51\u7edc\u65e0\u6cd5\u8bbf\u95ee\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5");
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		// Eight fields with the pet_ prefix, and top_id last.
		params.add(new BasicNameValuePair("pet_title", pet_title));
		params.add(new BasicNameValuePair("pet_type", pet_type));
		params.add(new BasicNameValuePair("pet_price", pet_price));
		params.add(new BasicNameValuePair("pet_phone", pet_phone));
		params.add(new BasicNameValuePair("pet_address", pet_address));
		params.add(new BasicNameValuePair("pet_detailed", pet_detailed));
		params.add(new BasicNameValuePair("pet_pic", pet_pic));
		params.add(new BasicNameValuePair("top_id", top_id));

		new TaskPost(activity, isProgress, handler, params, "addPetService")
				.execute("http://api.example/index.php/api/api/addPetService");
	}

	/**
	 * 修改宠物服务信息
	 */
	public static void petServiceUpdate(Context activity,
			DataListener handler, boolean isProgress, String petservice_id,
			String pet_title, String pet_type, String pet_price,
			String pet_phone, String pet_address, String pet_detailed,
			String pet_pic) {
		if (!Tools.isNetwork(activity))
			Toasts.show(activity, "\u7f51\u7edc\u65e0\u6cd5\u8bbf\u95ee\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5");
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("pet_title", pet_title));
		params.add(new BasicNameValuePair("pet_type", pet_type));
		params.add(new BasicNameValuePair("pet_price", pet_price));
		params.add(new BasicNameValuePair("pet_phone", pet_phone));
		params.add(new BasicNameValuePair("pet_address", pet_address));
		params.add(new BasicNameValuePair("pet_detailed", pet_detailed));
		params.add(new BasicNameValuePair("pet_pic", pet_pic));
		// petservice_id is appended after the seven pet_ fields.
		params.add(new BasicNameValuePair("petservice_id", petservice_id));

		new TaskPost(activity, isProgress, handler, params,
				"petServiceUpdate").execute(
				"http://api.example/index.php/api/api/petServiceUpdate");
	}

	/**
	 * 删除宠物服务信息
	 */
	public static void petServiceDelete(Context activity,
			DataListener handler, boolean isProgress, String petservice_id) {
		if (!Tools.isNetwork(activity))
			Toasts.show(activity, "\u7f51\u7edc\u65e0\u6cd5\u8bbf\u95ee\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5");
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		// petservice_id is the only field.
		params.add(new BasicNameValuePair("petservice_id", petservice_id));

		new TaskPost(activity, isProgress, handler, params, "petServiceDelete")
				.execute("http://api.example/index.php/api/api/petServiceDelete");
	}

	/**
	 * 宠物服务详情
	 */
	public static void petServiceInfo(Context activity,
			DataListener handler, boolean isProgress, String petservice_id) {
		if (!Tools.isNetwork(activity))
			Toasts.show(activity, "\u7f51\u7edc\u65e0\u6cd5\u8bbf\u95ee\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5");
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("petservice_id", petservice_id));

		new TaskPost(activity, isProgress, handler, params, "petServiceInfo")
				.execute("http://api.example/index.php/api/api/petServiceInfo");
	}
	/**
	 * 所属分销信息
	 */
	public static void dis_shopInfo(Context activity,
			DataListener handler, boolean isProgress, String dis_id) {
		if (!Tools.isNetwork(activity))
			Toasts.show(activity, "\u7f51\u7edc\u65e0\u6cd5\u8bbf\u95ee\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5");
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		// dis_id is the only field.
		params.add(new BasicNameValuePair("dis_id", dis_id));

		new TaskPost(activity, isProgress, handler, params, "dis_shopInfo")
				.execute("http://api.example/index.php/api/api/dis_shopInfo");
	}

	/**
	 * 求职招聘界面信息
	 */
	public static void jobWantedRecruitIndex(Context activity,
			DataListener handler, boolean isProgress) {
		if (!Tools.isNetwork(activity))
			Toasts.show(activity, "\u7f51\u7edc\u65e0\u6cd5\u8bbf\u95ee\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5");
		// The list stays empty; the request carries no form fields.
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();

		new TaskPost(activity, isProgress, handler, params,
				"jobWantedRecruitIndex").execute(
				"http://api.example/index.php/api/api/jobWantedRecruitIndex");
	}

	/**
	 * 求职列表
	 */
	public static void jobWantedList(Context activity,
			DataListener handler, boolean isProgress, String page, String userID_a) {
		if (!Tools.isNetwork(activity))
			Toasts.show(activity, "\u7f51\u7edc\u65e0\u6cd5\u8bbf\u95ee\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5");
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("page", page));
		params.add(new BasicNameValuePair("userID_a", userID_a));

		new TaskPost(activity, isProgress, handler, params, "jobWantedList")
				.execute("http://api.example/index.php/api/api/jobWantedList");
	}

	/**
	 * 添加求职招聘信息
	 */
	public static void addjobWanted(Context activity,
			DataListener handler, boolean isProgress, String job_position,
			String job_price, String job_phone, String job_sex, String job_age,
			String job_workstate, String job_detailed,String top_id,String job_fullname) {
		if (!Tools.isNetwork(activity))
			Toasts.show(activity, "\u7f51\u7edc\u65e0\u6cd5\u8bbf\u95ee\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5");
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		// Nine fields, with job_fullname added after top_id, which is the reverse of the parameter
		// order where top_id comes before job_fullname.
		params.add(new BasicNameValuePair("job_position", job_position));
		params.add(new BasicNameValuePair("job_price", job_price));
		params.add(new BasicNameValuePair("job_phone", job_phone));
		params.add(new BasicNameValuePair("job_sex", job_sex));
		params.add(new BasicNameValuePair("job_age", job_age));
		params.add(new BasicNameValuePair("job_workstate", job_workstate));
		params.add(new BasicNameValuePair("job_detailed", job_detailed));
		params.add(new BasicNameValuePair("top_id", top_id));
		params.add(new BasicNameValuePair("job_fullname", job_fullname));

		new TaskPost(activity, isProgress, handler, params, "addjobWanted")
				.execute("http://api.example/index.php/api/api/addjobWanted");
	}

	/**
	 * 修改求职招聘信息
	 */
	public static void jobWantedUpdate(Context activity,
			DataListener handler, boolean isProgress, String wanted_id,
			String job_position, String job_price, String job_phone,
			String job_sex, String job_age, String job_workstate,
			String job_detailed,String job_fullname) {
		if (!Tools.isNetwork(activity))
			Toasts.show(activity, "\u7f51\u7edc\u65e0\u6cd5\u8bbf\u95ee\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5");
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		// wanted_id goes first, followed by the job_ fields, with job_fullname last.
		params.add(new BasicNameValuePair("wanted_id", wanted_id));
		params.add(new BasicNameValuePair("job_position", job_position));
		params.add(new BasicNameValuePair("job_price", job_price));
		params.add(new BasicNameValuePair("job_phone", job_phone));
		params.add(new BasicNameValuePair("job_sex", job_sex));
		params.add(new BasicNameValuePair("job_age", job_age));
		params.add(new BasicNameValuePair("job_workstate", job_workstate));
		params.add(new BasicNameValuePair("job_detailed", job_detailed));
		params.add(new BasicNameValuePair("job_fullname", job_fullname));
		

		new TaskPost(activity, isProgress, handler, params, "jobWantedUpdate")
				.execute("http://api.example/index.php/api/api/jobWantedUpdate");
	}

	/**
	 * 删除求职招聘信息
	 */
	public static void jobWantedDelete(Context activity,
			DataListener handler, boolean isProgress, String wanted_id) {
		if (!Tools.isNetwork(activity))
			Toasts.show(activity, "\u7f51\u7edc\u65e0\u6cd5\u8bbf\u95ee\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5");
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("wanted_id", wanted_id));

		new TaskPost(activity, isProgress, handler, params, "jobWantedDelete")
				.execute("http://api.example/index.php/api/api/jobWantedDelete");
	}

	/**
	 * 求职招聘详情
	 */
	public static void jobWantedInfo(Context activity,
			DataListener handler, boolean isProgress, String wanted_id) {
		if (!Tools.isNetwork(activity))
			Toasts.show(activity, "\u7f51\u7edc\u65e0\u6cd5\u8bbf\u95ee\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5");
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("wanted_id", wanted_id));

		new TaskPost(activity, isProgress, handler, params, "jobWantedInfo")
				.execute("http://api.example/index.php/api/api/jobWantedInfo");
	}

	/**
	 * 招聘列表
	 */
	public static void recruitList(Context activity,
			DataListener handler, boolean isProgress, String page, String userID_a) {
		if (!Tools.isNetwork(activity))
			Toasts.show(activity, "\u7f51\u7edc\u65e0\u6cd5\u8bbf\u95ee\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5");
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		// page and userID_a in that order.
		params.add(new BasicNameValuePair("page", page));
		params.add(new BasicNameValuePair("userID_a", userID_a));

		new TaskPost(activity, isProgress, handler, params, "recruitList")
				.execute("http://api.example/index.php/api/api/recruitList");
	}

	/**
	 * 添加招聘信息
	 */
	public static void addrecruit(Context activity,
			DataListener handler, boolean isProgress, String yuyan_a,
			String phone_a, String title_a, String content_a,
			String shangmen_a, String beizhu_a, String top_id) {
		if (!Tools.isNetwork(activity))
			Toasts.show(activity, "\u7f51\u7edc\u65e0\u6cd5\u8bbf\u95ee\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5");
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		// Keys are assigned by position, not by parameter name: yuyan_a becomes rec_position,
		// phone_a becomes rec_price, title_a becomes rec_address, content_a becomes rec_phone,
		// shangmen_a becomes rec_fullname, and beizhu_a becomes rec_detailed. Callers must pass
		// values in that order.
		params.add(new BasicNameValuePair("rec_position", yuyan_a));
		params.add(new BasicNameValuePair("rec_price", phone_a));
		params.add(new BasicNameValuePair("rec_address", title_a));
		params.add(new BasicNameValuePair("rec_phone", content_a));
		params.add(new BasicNameValuePair("rec_fullname", shangmen_a));
		params.add(new BasicNameValuePair("rec_detailed", beizhu_a));
		params.add(new BasicNameValuePair("top_id", top_id));

		new TaskPost(activity, isProgress, handler, params, "addrecruit")
				.execute("http://api.example/index.php/api/api/addrecruit");
	}

	/**
	 * 修改招聘信息
	 */
	public static void recruitUpdate(Context activity,
			DataListener handler, boolean isProgress, String recruit_id,
			String rec_position, String rec_price, String rec_address,
			String rec_phone, String rec_fullname, String rec_detailed) {
		if (!Tools.isNetwork(activity))
			Toasts.show(activity, "\u7f51\u7edc\u65e0\u6cd5\u8bbf\u95ee\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5");
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		// Unlike addrecruit, parameter names here match their keys, and recruit_id is appended
		// last.
		params.add(new BasicNameValuePair("rec_position", rec_position));
		params.add(new BasicNameValuePair("rec_price", rec_price));
		params.add(new BasicNameValuePair("rec_address", rec_address));
		params.add(new BasicNameValuePair("rec_phone", rec_phone));
		params.add(new BasicNameValuePair("rec_fullname", rec_fullname));
		params.add(new BasicNameValuePair("rec_detailed", rec_detailed));
		params.add(new BasicNameValuePair("recruit_id", recruit_id));

		new TaskPost(activity, isProgress, handler, params, "recruitUpdate")
				.execute("http://api.example/index.php/api/api/recruitUpdate");
	}

	/**
	 * 删除招聘信息
	 */
	public static void recruitDelete(Context activity,
			DataListener handler, boolean isProgress, String recruit_id) {
		if (!Tools.isNetwork(activity))
			Toasts.show(activity, "\u7f51\u7edc\u65e0\u6cd5\u8bbf\u95ee\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5");
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("recruit_id", recruit_id));

		new TaskPost(activity, isProgress, handler, params, "recruitDelete")
				.execute("http://api.example/index.php/api/api/recruitDelete");
	}

	/**
	 * 招聘详情
	 */
	public static void recruitInfo(Context activity,
			DataListener handler, boolean isProgress, String recruit_id) {
		if (!Tools.isNetwork(activity))
			Toasts.show(activity, "\u7f51\u7edc\u65e0\u6cd5\u8bbf\u95ee\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5");
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("recruit_id", recruit_id));

		new TaskPost(activity, isProgress, handler, params, "recruitInfo")
				.execute("http://api.example/index.php/api/api/recruitInfo");
	}

	/**
	 * 转让求购界面列表
	 */
	public static void forSeekMarketList(Context activity,
			DataListener handler, boolean isProgress, String page, String userID_a, String for_type) {
		if (!Tools.isNetwork(activity))
			Toasts.show(activity, "\u7f51\u7edc\u65e0\u6cd5\u8bbf\u95ee\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5");
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		// page, userID_a and for_type in that order.
		params.add(new BasicNameValuePair("page", page));
		params.add(new BasicNameValuePair("userID_a", userID_a));
		params.add(new BasicNameValuePair("for_type", for_type));

		new TaskPost(activity, isProgress, handler, params, "forSeekMarketList")
				.execute("http://api.example/index.php/api/api/forSeekMarketList");
	}

	/**
	 * 转让求购界面信息
	 */
	public static void forSeekMarketIndexNew(Context activity,
			DataListener handler, boolean isProgress) {
		if (!Tools.isNetwork(activity))
			Toasts.show(activity, "\u7f51\u7edc\u65e0\u6cd5\u8bbf\u95ee\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5");
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();

		// The tag forSeekMarketIndexNew differs from the URL, which ends in forSeekMarketIndex.
		// Renaming either one leaves the other as it is.
		new TaskPost(activity, isProgress, handler, params,
				"forSeekMarketIndexNew").execute(
				"http://api.example/index.php/api/api/forSeekMarketIndex");
	}

	/**
	 * 添加转让求购信息
	 */
	public static void addForSeekMarket(Context activity,
			DataListener handler, boolean isProgress, String for_title,
			String for_type, String for_price, String for_phone,
			String address, String details, String pic, String top_id,String for_fullname) {
		if (!Tools.isNetwork(activity))
			Toasts.show(activity, "\u7f51\u7edc\u65e0\u6cd5\u8bbf\u95ee\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5");
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("for_title", for_title));
		params.add(new BasicNameValuePair("for_type", for_type));
		params.add(new BasicNameValuePair("for_price", for_price));
		params.add(new BasicNameValuePair("for_phone", for_phone));
		// address, details and pic are sent as for_address, for_detailed and for_pic.
		params.add(new BasicNameValuePair("for_address", address));
		params.add(new BasicNameValuePair("for_detailed", details));
		params.add(new BasicNameValuePair("for_pic", pic));
		params.add(new BasicNameValuePair("for_fullname", for_fullname));
		params.add(new BasicNameValuePair("top_id", top_id));

		new TaskPost(activity, isProgress, handler, params, "addForSeekMarket")
				.execute("http://api.example/index.php/api/api/addForSeekMarket");
	}

	/**
	 * 修改转让求购信息
	 */
	public static void forSeekMarketUpdate(Context activity,
			DataListener handler, boolean isProgress,
			String forSeekMarket_id, String for_title, String for_type,
			String for_price, String for_phone, String address,
			String details, String pic,String for_fullname) {
		if (!Tools.isNetwork(activity))
			Toasts.show(activity, "\u7f51\u7edc\u65e0\u6cd5\u8bbf\u95ee\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5");
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("for_title", for_title));
		params.add(new BasicNameValuePair("for_type", for_type));
		params.add(new BasicNameValuePair("for_price", for_price));
		params.add(new BasicNameValuePair("for_phone", for_phone));
		params.add(new BasicNameValuePair("for_address", address));
		params.add(new BasicNameValuePair("for_detailed", details));
		params.add(new BasicNameValuePair("for_pic", pic));
		// forSeekMarket_id and for_fullname come after the seven shared fields.
		params.add(new BasicNameValuePair("forSeekMarket_id",
				forSeekMarket_id));
		params.add(new BasicNameValuePair("for_fullname",
				for_fullname));

		new TaskPost(activity, isProgress, handler, params,
				"forSeekMarketUpdate").execute(
				"http://api.example/index.php/api/api/forSeekMarketUpdate");
	}

	/**
	 * 删除转让求购信息
	 */
	public static void forSeekMarketDelete(Context activity,
			DataListener handler, boolean isProgress,
			String forSeekMarket_id) {
		if (!Tools.isNetwork(activity))
			Toasts.show(activity, "\u7f51\u7edc\u65e0\u6cd5\u8bbf\u95ee\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5");
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("forSeekMarket_id",
				forSeekMarket_id));

		new TaskPost(activity, isProgress, handler, params,
				"forSeekMarketDelete").execute(
				"http://api.example/index.php/api/api/forSeekMarketDelete");
	}

	/**
	 * 转让求购详情
	 */
	public static void forSeekMarketInfo(Context activity,
			DataListener handler, boolean isProgress,
			String forSeekMarket_id) {
		if (!Tools.isNetwork(activity))
			Toasts.show(activity, "\u7f51\u7edc\u65e0\u6cd5\u8bbf\u95ee\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5");
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("forSeekMarket_id",
				forSeekMarket_id));

		new TaskPost(activity, isProgress, handler, params, "forSeekMarketInfo")
				.execute("http://api.example/index.php/api/api/forSeekMarketInfo");
	}

	/**
	 * 求职列表
	 */
	public static void jobHuntingIndex(Context activity,
			DataListener handler, boolean isProgress, String page, String userID_a) {
		if (!Tools.isNetwork(activity))
			Toasts.show(activity, "\u7f51\u7edc\u65e0\u6cd5\u8bbf\u95ee\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5");
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		// page and userID_a in that order.
		params.add(new BasicNameValuePair("page", page));
		params.add(new BasicNameValuePair("userID_a", userID_a));

		new TaskPost(activity, isProgress, handler, params, "jobHuntingIndex")
				.execute("http://api.example/index.php/api/api/jobHuntingIndex");
	}

	/**
	 * 添加求职信息
	 */
	public static void addJobHunting(Context activity,
			DataListener handler, boolean isProgress, String job_position,
			String job_price, String job_phone, String job_address,
			String job_detailed, String job_pic) {
		if (!Tools.isNetwork(activity))
			Toasts.show(activity, "\u7f51\u7edc\u65e0\u6cd5\u8bbf\u95ee\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5");
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		// Six fields. job_pic is a text value, not a file part.
		params.add(new BasicNameValuePair("job_position", job_position));
		params.add(new BasicNameValuePair("job_price", job_price));
		params.add(new BasicNameValuePair("job_phone", job_phone));
		params.add(new BasicNameValuePair("job_address", job_address));
		params.add(new BasicNameValuePair("job_detailed", job_detailed));
		params.add(new BasicNameValuePair("job_pic", job_pic));

		new TaskPost(activity, isProgress, handler, params, "addJobHunting")
				.execute("http://api.example/index.php/api/api/addJobHunting");
	}

	/**
	 * 修改求职信息
	 */
	public static void jobHuntingUpdate(Context activity,
			DataListener handler, boolean isProgress, String job_hunting_id,
			String job_position, String job_price, String job_phone,
			String job_address, String job_detailed, String job_pic) {
		if (!Tools.isNetwork(activity))
			Toasts.show(activity, "\u7f51\u7edc\u65e0\u6cd5\u8bbf\u95ee\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5");
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		// job_hunting_id goes first, followed by the six fields of addJobHunting.
		params.add(new BasicNameValuePair("job_hunting_id", job_hunting_id));
		params.add(new BasicNameValuePair("job_position", job_position));
		params.add(new BasicNameValuePair("job_price", job_price));
		params.add(new BasicNameValuePair("job_phone", job_phone));
		params.add(new BasicNameValuePair("job_address", job_address));
		params.add(new BasicNameValuePair("job_detailed", job_detailed));
		params.add(new BasicNameValuePair("job_pic", job_pic));

		new TaskPost(activity, isProgress, handler, params, "jobHuntingUpdate")
				.execute("http://api.example/index.php/api/api/jobHuntingUpdate");
	}

	/**
	 * 求职广场删除自己的信息
	 **/
	public static void jobHuntingDelete(Context context, DataListener dataListener, boolean isprogress, String job_hunting_id) {
		// The result is stored in a local, but the behaviour matches the inline check used
		// elsewhere: a false result shows the toast.
		boolean b = Tools.isNetwork(context);
		if (!b) {
			Toasts.show(context, "网络无法访问，请检查网络连接");
		}
		List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("job_hunting_id", job_hunting_id));
		TaskPost task = new TaskPost(context, isprogress, dataListener, nameValuePairs, "jobHuntingDelete");
		// An explicit one-element String array is the same argument the varargs form execute(url)
		// builds in the other methods.
		task.execute(new String[] { "http://service.example/index.php/api/api/jobHuntingDelete" });
	}

	/**
	 * 求职详情
	 **/
	public static void jobHuntingInfo(Context context, DataListener dataListener, boolean isprogress, String job_hunting_id) {
		boolean b = Tools.isNetwork(context);
		if (!b) {
			Toasts.show(context, "网络无法访问，请检查网络连接");
		}
		List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("job_hunting_id", job_hunting_id));
		TaskPost task = new TaskPost(context, isprogress, dataListener, nameValuePairs, "jobHuntingInfo");
		task.execute(new String[] { "http://service.example/index.php/api/api/jobHuntingInfo" });
	}

	/** 家政服务 **/
	/**接口描述：此接口是家政服务详细地址数据接口**/
	public static void carServiceType(Context context, DataListener dataListener, boolean isprogress) {
		boolean b = Tools.isNetwork(context);
		if (!b) {
			Toasts.show(context, "网络无法访问，请检查网络连接");
		}
		List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
		// Empty form under the carServiceType tag.
		TaskPost task = new TaskPost(context, isprogress, dataListener, nameValuePairs, "carServiceType");
		task.execute(new String[] { "http://service.example/index.php/api/api/carServiceType" });
	}
	
	/**接口描述：家政分类**/
	public static void carServiceIndex(Context context, DataListener dataListener, boolean isprogress) {
		boolean b = Tools.isNetwork(context);
		if (!b) {
			Toasts.show(context, "网络无法访问，请检查网络连接");
		}
		List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
		// Empty form under the carServiceIndex tag.
		TaskPost task = new TaskPost(context, isprogress, dataListener, nameValuePairs, "carServiceIndex");
		task.execute(new String[] { "http://service.example/index.php/api/api/carServiceIndex" });
	}
	
	
	/**接口描述：家政服务列表**/
	public static void carserviceList(Context context, DataListener dataListener, boolean isprogress, String carservice_type_id, String page, String userID_a, String source_type, String seq) {
		boolean b = Tools.isNetwork(context);
		if (!b) {
			Toasts.show(context, "网络无法访问，请检查网络连接");
		}
		List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
		// Order: page, userID_a, carservice_type_id, source_type, seq.
		nameValuePairs.add(new BasicNameValuePair("page", page));
		nameValuePairs.add(new BasicNameValuePair("userID_a", userID_a));
		nameValuePairs.add(new BasicNameValuePair("carservice_type_id", carservice_type_id));
		nameValuePairs.add(new BasicNameValuePair("source_type", source_type));
		nameValuePairs.add(new BasicNameValuePair("seq", seq));
		TaskPost task = new TaskPost(context, isprogress, dataListener, nameValuePairs, "carserviceList");
		task.execute(new String[] { "http://service.example/index.php/api/api/carserviceList" });
	}
	
	/**接口描述： 来源 **/
	public static void source(Context context, DataListener dataListener, boolean isprogress, String top_id) {
		boolean b = Tools.isNetwork(context);
		if (!b) {
			Toasts.show(context, "网络无法访问，请检查网络连接");
		}
		List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
		// top_id is the only field.
		nameValuePairs.add(new BasicNameValuePair("top_id", top_id));
		TaskPost task = new TaskPost(context, isprogress, dataListener, nameValuePairs, "source");
		task.execute(new String[] { "http://service.example/index.php/api/api/source" });
	}
	
	
	/**接口描述：发布家政服务**/
	public static void addCarService(Context context, DataListener dataListener, boolean isprogress, String carservice_type_id, String car_title, String car_price, String car_phone, String car_detailed, String car_pic, String car_fullname, String top_id, String car_address) {
		boolean b = Tools.isNetwork(context);
		if (!b) {
			Toasts.show(context, "网络无法访问，请检查网络连接");
		}
		List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
		// Nine fields with top_id and car_address last; car_pic is text.
		nameValuePairs.add(new BasicNameValuePair("carservice_type_id", carservice_type_id));
		nameValuePairs.add(new BasicNameValuePair("car_title", car_title));
		nameValuePairs.add(new BasicNameValuePair("car_price", car_price));
		nameValuePairs.add(new BasicNameValuePair("car_phone", car_phone));
		nameValuePairs.add(new BasicNameValuePair("car_detailed", car_detailed));
		nameValuePairs.add(new BasicNameValuePair("car_pic", car_pic));
		nameValuePairs.add(new BasicNameValuePair("car_fullname", car_fullname));
		nameValuePairs.add(new BasicNameValuePair("top_id", top_id));
		nameValuePairs.add(new BasicNameValuePair("car_address", car_address));
		TaskPost task = new TaskPost(context, isprogress, dataListener, nameValuePairs, "addCarService");
		task.execute(new String[] { "http://service.example/index.php/api/api/addCarService" });
	}
	
	/**接口描述：家政修改**/
	public static void carserviceUpdate(Context context, DataListener dataListener, boolean isprogress, String carservice_id, String carservice_type_id, String car_title, String car_price, String car_phone, String car_detailed, String car_pic, String car_fullname, String car_address) {
		boolean b = Tools.isNetwork(context);
		if (!b) {
			Toasts.show(context, "网络无法访问，请检查网络连接");
		}
		List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("carservice_type_id", carservice_type_id));
		nameValuePairs.add(new BasicNameValuePair("car_title", car_title));
		nameValuePairs.add(new BasicNameValuePair("car_price", car_price));
		nameValuePairs.add(new BasicNameValuePair("car_phone", car_phone));
		nameValuePairs.add(new BasicNameValuePair("car_detailed", car_detailed));
		nameValuePairs.add(new BasicNameValuePair("car_pic", car_pic));
		// carservice_id sits in the middle of the list, after car_pic and before car_fullname.
		nameValuePairs.add(new BasicNameValuePair("carservice_id", carservice_id));
		nameValuePairs.add(new BasicNameValuePair("car_fullname", car_fullname));
		nameValuePairs.add(new BasicNameValuePair("car_address", car_address));
		TaskPost task = new TaskPost(context, isprogress, dataListener, nameValuePairs, "carserviceUpdate");
		task.execute(new String[] { "http://service.example/index.php/api/api/carserviceUpdate" });
	}
	
	/**接口描述：家政删除**/
	public static void carserviceDelete(Context context, DataListener dataListener, boolean isprogress, String carservice_id) {
		boolean b = Tools.isNetwork(context);
		if (!b) {
			Toasts.show(context, "网络无法访问，请检查网络连接");
		}
		List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
		// carservice_id is the only field.
		nameValuePairs.add(new BasicNameValuePair("carservice_id", carservice_id));
		TaskPost task = new TaskPost(context, isprogress, dataListener, nameValuePairs, "carserviceDelete");
		task.execute(new String[] { "http://service.example/index.php/api/api/carserviceDelete" });
	}
	
	/** 接口描述：家政详情 **/
	public static void carserviceInfo(Context context, DataListener dataListener, boolean isprogress, String carservice_id) {
		boolean b = Tools.isNetwork(context);
		if (!b) {
			Toasts.show(context, "网络无法访问，请检查网络连接");
		}
		List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
		// carservice_id is the only field, under the carserviceInfo tag.
		nameValuePairs.add(new BasicNameValuePair("carservice_id", carservice_id));
		TaskPost task = new TaskPost(context, isprogress, dataListener, nameValuePairs, "carserviceInfo");
		task.execute(new String[] { "http://service.example/index.php/api/api/carserviceInfo" });
	}
	
	/** 婚庆接口 **/
	/**接口描述：此接口是婚庆详细地址数据接口**/
	public static void hyType(Context context, DataListener dataListener, boolean isprogress) {
		boolean b = Tools.isNetwork(context);
		if (!b) {
			Toasts.show(context, "网络无法访问，请检查网络连接");
		}
		// Empty form under the hyType tag.
		List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
		TaskPost task = new TaskPost(context, isprogress, dataListener, nameValuePairs, "hyType");
		task.execute(new String[] { "http://service.example/index.php/api/api/hyType" });
	}
	
	/** 接口描述：婚庆分类 **/
	public static void hyIndex(Context context, DataListener dataListener, boolean isprogress) {
		boolean b = Tools.isNetwork(context);
		if (!b) {
			Toasts.show(context, "网络无法访问，请检查网络连接");
		}
		// Empty form under the hyIndex tag.
		List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
		TaskPost task = new TaskPost(context, isprogress, dataListener, nameValuePairs, "hyIndex");
		task.execute(new String[] { "http://service.example/index.php/api/api/hyIndex" });
	}
	
	/** 接口描述：发布婚庆 **/
	public static void addHy(Context context, DataListener dataListener, boolean isprogress, String hy_company, String type_id, String hy_address, String hy_phone, String hy_pic, String top_id) {
		boolean b = Tools.isNetwork(context);
		if (!b) {
			Toasts.show(context, "网络无法访问，请检查网络连接");
		}
		List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("hy_company", hy_company));
		// type_id has no hy_ prefix, unlike the other hy_ fields.
		nameValuePairs.add(new BasicNameValuePair("type_id", type_id));
		nameValuePairs.add(new BasicNameValuePair("hy_address", hy_address));
		nameValuePairs.add(new BasicNameValuePair("hy_phone", hy_phone));
		nameValuePairs.add(new BasicNameValuePair("hy_pic", hy_pic));
		nameValuePairs.add(new BasicNameValuePair("top_id", top_id));
		TaskPost task = new TaskPost(context, isprogress, dataListener, nameValuePairs, "addHy");
		task.execute(new String[] { "http://service.example/index.php/api/api/addHy" });
	}
	
	/** 接口描述：婚庆修改 **/
	public static void hyUpdate(Context context, DataListener dataListener, boolean isprogress, String hy_id, String hy_company, String type_id, String hy_address, String hy_phone, String hy_pic) {
		boolean b = Tools.isNetwork(context);
		if (!b) {
			Toasts.show(context, "网络无法访问，请检查网络连接");
		}
		List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("hy_company", hy_company));
		nameValuePairs.add(new BasicNameValuePair("type_id", type_id));
		nameValuePairs.add(new BasicNameValuePair("hy_address", hy_address));
		nameValuePairs.add(new BasicNameValuePair("hy_phone", hy_phone));
		nameValuePairs.add(new BasicNameValuePair("hy_pic", hy_pic));
		// hy_id is appended last, after the five fields addHy also sends.
		nameValuePairs.add(new BasicNameValuePair("hy_id", hy_id));
		TaskPost task = new TaskPost(context, isprogress, dataListener, nameValuePairs, "hyUpdate");
		task.execute(new String[] { "http://service.example/index.php/api/api/hyUpdate" });

	}
	
	/** 接口描述：婚庆删除 **/
	public static void hyDelete(Context context, DataListener dataListener, boolean isprogress, String hy_id) {
		boolean b = Tools.isNetwork(context);
		if (!b) {
			Toasts.show(context, "网络无法访问，请检查网络连接");
		}
		List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
		// hy_id is the only field.
		nameValuePairs.add(new BasicNameValuePair("hy_id", hy_id));
		TaskPost task = new TaskPost(context, isprogress, dataListener, nameValuePairs, "hyDelete");
		task.execute(new String[] { "http://service.example/index.php/api/api/hyDelete" });
	}
	
	/** 接口描述：婚庆详情 **/
	public static void hyInfo(Context context, DataListener dataListener, boolean isprogress, String hy_id) {
		boolean b = Tools.isNetwork(context);
		if (!b) {
			Toasts.show(context, "网络无法访问，请检查网络连接");
		}
		List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
		// hy_id is the only field, under the hyInfo tag.
		nameValuePairs.add(new BasicNameValuePair("hy_id", hy_id));
		TaskPost task = new TaskPost(context, isprogress, dataListener, nameValuePairs, "hyInfo");
		task.execute(new String[] { "http://service.example/index.php/api/api/hyInfo" });
	}
	
	/** 接口描述：婚庆列表 **/
	public static void hyList(Context context, DataListener dataListener, boolean isprogress, String type_id, String page, String userID_a) {
		boolean b = Tools.isNetwork(context);
		if (!b) {
			Toasts.show(context, "网络无法访问，请检查网络连接");
		}
		List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
		// page, userID_a and type_id in that order.
		nameValuePairs.add(new BasicNameValuePair("page", page));
		nameValuePairs.add(new BasicNameValuePair("userID_a", userID_a));
		nameValuePairs.add(new BasicNameValuePair("type_id", type_id));
		TaskPost task = new TaskPost(context, isprogress, dataListener, nameValuePairs, "hyList");
		task.execute(new String[] { "http://service.example/index.php/api/api/hyList" });
	}

	public static void listUserCollectAddress(Context context, DataListener dataListener, boolean isprogress, String page) {
		boolean b = Tools.isNetwork(context);
		if (!b) {
			Toasts.show(context, "网络无法访问，请检查网络连接");
		}
		List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
		// page is the only field.
		nameValuePairs.add(new BasicNameValuePair("page", page));
		TaskPost task = new TaskPost(context, isprogress, dataListener, nameValuePairs, "listUserCollectAddress");
		task.execute(new String[] { "http://service.example/index.php/api/api/listUserCollectAddress" });
	}

	public static void topUserCollectAddress(Context context, DataListener dataListener, boolean isprogress, String col_id) {
		boolean b = Tools.isNetwork(context);
		if (!b) {
			Toasts.show(context, "网络无法访问，请检查网络连接");
		}
		List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("col_id", col_id));
		// col_state is always sent as "1"; callers have no way to send another value through this
		// method.
		nameValuePairs.add(new BasicNameValuePair("col_state", "1"));
		TaskPost task = new TaskPost(context, isprogress, dataListener, nameValuePairs, "topUserCollectAddress");
		task.execute(new String[] { "http://service.example/index.php/api/api/topUserCollectAddress" });
	}

	public static void userCollectAddress(Context context, DataListener dataListener, boolean isprogress, String col_id) {
		boolean b = Tools.isNetwork(context);
		if (!b) {
			Toasts.show(context, "网络无法访问，请检查网络连接");
		}
		List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
		// col_id is the only field.
		nameValuePairs.add(new BasicNameValuePair("col_id", col_id));
		TaskPost task = new TaskPost(context, isprogress, dataListener, nameValuePairs, "userCollectAddress");
		task.execute(new String[] { "http://service.example/index.php/api/api/userCollectAddress" });
	}

	// -----------------------------------------------------------------------------
	// ------二手
	// -----------------------------------------------------------------------------
	/** 二手地址分区接口 **/
	public static void twoHandtype(Context context, DataListener dataListener, boolean isprogress) {
		boolean b = Tools.isNetwork(context);
		if (!b) {
			Toasts.show(context, "网络无法访问，请检查网络连接");
		}
		List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
		// Empty form under the twoHandtype tag.
		TaskPost task = new TaskPost(context, isprogress, dataListener, nameValuePairs, "twoHandtype");
		task.execute(new String[] { "http://service.example/index.php/api/api/twoHandtype" });
	}

	/** 接口描述：二手主界面[二手分类] **/
	public static void twoHandIndex(Context context, DataListener dataListener, boolean isprogress) {
		boolean b = Tools.isNetwork(context);
		if (!b) {
			Toasts.show(context, "网络无法访问，请检查网络连接");
		}
		List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
		// Empty form under the twoHandIndex tag.
		TaskPost task = new TaskPost(context, isprogress, dataListener, nameValuePairs, "twoHandIndex");
		task.execute(new String[] { "http://service.example/index.php/api/api/twoHandIndex" });

	}

	/** 接口描述：二手列表 **/
	public static void twoHandList(Context context, DataListener dataListener, boolean isprogress, String two_type_id, String page, String userID_a, String source_type, String seq) {
		boolean b = Tools.isNetwork(context);
		if (!b) {
			Toasts.show(context, "网络无法访问，请检查网络连接");
		}
		List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
		// Order: page, userID_a, two_type_id, source_type, seq, the same layout as carserviceList.
		nameValuePairs.add(new BasicNameValuePair("page", page));
		nameValuePairs.add(new BasicNameValuePair("userID_a", userID_a));
		nameValuePairs.add(new BasicNameValuePair("two_type_id", two_type_id));
		nameValuePairs.add(new BasicNameValuePair("source_type", source_type));
		nameValuePairs.add(new BasicNameValuePair("seq", seq));
		TaskPost task = new TaskPost(context, isprogress, dataListener, nameValuePairs, "twoHandList");
		task.execute(new String[] { "http://service.example/index.php/api/api/twoHandList" });
	}

	/** 接口描述：发布二手物品 **/
	public static void addTwoHand(Context context, DataListener dataListener, boolean isprogress, String two_type_id, String two_title, String two_price, String two_phone, String two_detailed, String two_pic, String two_fullname, String two_yprice, String two_xj, String top_id, String two_address) {
		boolean b = Tools.isNetwork(context);
		if (!b) {
			Toasts.show(context, "网络无法访问，请检查网络连接");
		}
		List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();

		// Eleven fields; two_pic is text, and top_id precedes two_address at the end.
		nameValuePairs.add(new BasicNameValuePair("two_type_id", two_type_id));
		nameValuePairs.add(new BasicNameValuePair("two_title", two_title));
		nameValuePairs.add(new BasicNameValuePair("two_price", two_price));
		nameValuePairs.add(new BasicNameValuePair("two_phone", two_phone));
		nameValuePairs.add(new BasicNameValuePair("two_detailed", two_detailed));
		nameValuePairs.add(new BasicNameValuePair("two_pic", two_pic));
		nameValuePairs.add(new BasicNameValuePair("two_fullname", two_fullname));
		nameValuePairs.add(new BasicNameValuePair("two_yprice", two_yprice));
		nameValuePairs.add(new BasicNameValuePair("two_xj", two_xj));
		nameValuePairs.add(new BasicNameValuePair("top_id", top_id));
		nameValuePairs.add(new BasicNameValuePair("two_address", two_address));
		TaskPost task = new TaskPost(context, isprogress, dataListener, nameValuePairs, "addTwoHand");
		task.execute(new String[] { "http://service.example/index.php/api/api/addTwoHand" });
	}

	/** 接口描述：二手修改 **/
	public static void twoHandUpdate(Context context, DataListener dataListener, boolean isprogress, String twohand_id, String two_type_id, String two_title, String two_price, String two_phone, String two_detailed, String two_pic, String two_fullname, String two_yprice, String two_xj, String two_address) {
		boolean b = Tools.isNetwork(context);
		if (!b) {
			Toasts.show(context, "网络无法访问，请检查网络连接");
		}
		List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("two_type_id", two_type_id));
		nameValuePairs.add(new BasicNameValuePair("two_title", two_title));
		nameValuePairs.add(new BasicNameValuePair("two_price", two_price));
		nameValuePairs.add(new BasicNameValuePair("two_phone", two_phone));
		nameValuePairs.add(new BasicNameValuePair("two_detailed", two_detailed));
		nameValuePairs.add(new BasicNameValuePair("two_pic", two_pic));
		// twohand_id sits between two_pic and two_fullname.
		nameValuePairs.add(new BasicNameValuePair("twohand_id", twohand_id));
		nameValuePairs.add(new BasicNameValuePair("two_fullname", two_fullname));
		nameValuePairs.add(new BasicNameValuePair("two_yprice", two_yprice));
		nameValuePairs.add(new BasicNameValuePair("two_xj", two_xj));
		nameValuePairs.add(new BasicNameValuePair("two_address", two_address));

		TaskPost task = new TaskPost(context, isprogress, dataListener, nameValuePairs, "twoHandUpdate");
		task.execute(new String[] { "http://service.example/index.php/api/api/twoHandUpdate" });
	}

	/** 接口描述：二手删除 **/
	public static void twoHandDelete(Context context, DataListener dataListener, boolean isprogress, String twohand_id) {
		boolean b = Tools.isNetwork(context);
		if (!b) {
			Toasts.show(context, "网络无法访问，请检查网络连接");
		}
		List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
		// twohand_id is the only field.
		nameValuePairs.add(new BasicNameValuePair("twohand_id", twohand_id));
		TaskPost task = new TaskPost(context, isprogress, dataListener, nameValuePairs, "twoHandDelete");
		task.execute(new String[] { "http://service.example/index.php/api/api/twoHandDelete" });
	}

	/** 接口描述：二手详情 **/
	public static void twoHandInfo(Context context, DataListener dataListener, boolean isprogress, String twohand_id) {
		boolean b = Tools.isNetwork(context);
		if (!b) {
			Toasts.show(context, "网络无法访问，请检查网络连接");
		}
		List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
		// twohand_id is the only field, under the twoHandInfo tag.
		nameValuePairs.add(new BasicNameValuePair("twohand_id", twohand_id));
		TaskPost task = new TaskPost(context, isprogress, dataListener, nameValuePairs, "twoHandInfo");
		task.execute(new String[] { "http://service.example/index.php/api/api/twoHandInfo" });
	}

	// -----------------------------------------------------------------------------
	// ------二手结束
	// -----------------------------------------------------------------------------

	/** 房源类型：业务 (type=2) **/
	public static void houseTypeYewu(Context context, DataListener dataListener, boolean isprogress) {
		boolean b = Tools.isNetwork(context);
		if (!b) {
			Toasts.show(context, "网络无法访问，请检查网络连接");
		}
		List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
		// Shares the houseType URL with houseTypeHuxing. Only the fixed type value and the tag
		// differ, and the tags houseTypeYewu and houseTypeHuxing do not match the URL segment.
		nameValuePairs.add(new BasicNameValuePair("type", "2"));
		TaskPost task = new TaskPost(context, isprogress, dataListener, nameValuePairs, "houseTypeYewu");
		task.execute(new String[] { "http://service.example/index.php/api/api/houseType" });
	}

	/** 房源类型：户型 (type=1) **/
	public static void houseTypeHuxing(Context context, DataListener dataListener, boolean isprogress) {
		boolean b = Tools.isNetwork(context);
		if (!b) {
			Toasts.show(context, "网络无法访问，请检查网络连接");
		}
		List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
		// Fixed type "1" against houseTypeYewu's "2", on the same URL.
		nameValuePairs.add(new BasicNameValuePair("type", "1"));
		TaskPost task = new TaskPost(context, isprogress, dataListener, nameValuePairs, "houseTypeHuxing");
		task.execute(new String[] { "http://service.example/index.php/api/api/houseType" });
	}


	public static void city(Context c,DataListener d, boolean is) {
		if (!Tools.isNetwork(c)) {
			Toasts.show(c, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		// Empty form under the city tag.
		TaskPost task = new TaskPost(c, is, d, params, "city");
		task.execute("http://api.example/index.php/api/api/city");
	}

	public static void houseSaleIndex(Context c,DataListener d, boolean is) {
		if (!Tools.isNetwork(c)) {
			Toasts.show(c, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		// Empty form under the houseSaleIndex tag.
		TaskPost task = new TaskPost(c, is, d, params, "houseSaleIndex");
		task.execute("http://api.example/index.php/api/api/houseSaleIndex");
	}

	public static void addHouseSale(Context c,DataListener d, boolean is,
			String city_id, String house_sale_layout_type_id, String hou_title,
			String hou_price, String hou_phone, String house_sale_type_id,
			String hou_acreage, String hou_floor, String hou_address,
			String hou_detailed,String hou_pic,String top_id) {
		if (!Tools.isNetwork(c)) {
			Toasts.show(c, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		// Twelve fields starting with city_id, ending with hou_pic and then top_id.
		params.add(new BasicNameValuePair("city_id", city_id));
		params.add(new BasicNameValuePair("house_sale_layout_type_id",
				house_sale_layout_type_id));
		params.add(new BasicNameValuePair("hou_title", hou_title));
		params.add(new BasicNameValuePair("hou_price", hou_price));
		params.add(new BasicNameValuePair("hou_phone", hou_phone));
		params.add(new BasicNameValuePair("house_sale_type_id",
				house_sale_type_id));
		params.add(new BasicNameValuePair("hou_acreage", hou_acreage));
		params.add(new BasicNameValuePair("hou_floor", hou_floor));
		params.add(new BasicNameValuePair("hou_address", hou_address));
		params.add(new BasicNameValuePair("hou_detailed", hou_detailed));
		params.add(new BasicNameValuePair("hou_pic", hou_pic));
		params.add(new BasicNameValuePair("top_id", top_id));
		TaskPost task = new TaskPost(c, is, d, params,
				"addHouseSale");
		task.execute("http://api.example/index.php/api/api/addHouseSale");
	}

	public static void houseSaleUpdate(Context c,DataListener d, boolean is,
			String house_sale_id, String city_id,
			String house_sale_layout_type_id, String hou_title,
			String hou_price, String hou_phone, String house_sale_type_id,
			String hou_acreage, String hou_floor, String hou_address,
			String hou_detailed, String hou_pic) {
		if (!Tools.isNetwork(c)) {
			Toasts.show(c, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("city_id", city_id));
		params.add(new BasicNameValuePair("house_sale_layout_type_id",
				house_sale_layout_type_id));
		params.add(new BasicNameValuePair("hou_title", hou_title));
		params.add(new BasicNameValuePair("hou_price", hou_price));
		params.add(new BasicNameValuePair("hou_phone", hou_phone));
		params.add(new BasicNameValuePair("house_sale_type_id",
				house_sale_type_id));
		params.add(new BasicNameValuePair("hou_acreage", hou_acreage));
		params.add(new BasicNameValuePair("hou_floor", hou_floor));
		params.add(new BasicNameValuePair("hou_address", hou_address));
		params.add(new BasicNameValuePair("hou_detailed", hou_detailed));
		params.add(new BasicNameValuePair("hou_pic", hou_pic));
		// house_sale_id is appended last, after the same eleven fields addHouseSale sends before
		// top_id.
		params.add(new BasicNameValuePair("house_sale_id", house_sale_id));
		TaskPost task = new TaskPost(c, is, d, params,
				"houseSaleUpdate");
		task.execute("http://api.example/index.php/api/api/houseSaleUpdate");
	}

	public static void houseSaleList(Context c,DataListener d, boolean is, String city_id,
			String desc, String house_sale_type_id,
			String house_sale_layout_type_id, String page,String userID_a) {
		if (!Tools.isNetwork(c)) {
			Toasts.show(c, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		// page and userID_a go first, then the filters city_id, desc, house_sale_type_id and
		// house_sale_layout_type_id.
		params.add(new BasicNameValuePair("page", page));
		params.add(new BasicNameValuePair("userID_a", userID_a));
		params.add(new BasicNameValuePair("city_id", city_id));
		params.add(new BasicNameValuePair("desc", desc));
		params.add(new BasicNameValuePair("house_sale_type_id",
				house_sale_type_id));
		params.add(new BasicNameValuePair("house_sale_layout_type_id",
				house_sale_layout_type_id));
		TaskPost task = new TaskPost(c, is, d, params,
				"houseSaleList");
		task.execute("http://api.example/index.php/api/api/houseSaleList");
	}

	public static void houseSaleInfo(Context c,DataListener d, boolean is, String house_sale_id) {
		if (!Tools.isNetwork(c)) {
			Toasts.show(c, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		// house_sale_id is the only field.
		params.add(new BasicNameValuePair("house_sale_id", house_sale_id));
		TaskPost task = new TaskPost(c, is, d, params,
				"houseSaleInfo");
		task.execute("http://api.example/index.php/api/api/houseSaleInfo");
	}

	public static void houseSaleDelete(Context c,DataListener d, boolean is,
			String house_sale_id) {
		if (!Tools.isNetwork(c)) {
			Toasts.show(c, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		// house_sale_id is the only field, under the houseSaleDelete tag.
		params.add(new BasicNameValuePair("house_sale_id", house_sale_id));
		TaskPost task = new TaskPost(c, is, d, params,
				"houseSaleDelete");
		task.execute("http://api.example/index.php/api/api/houseSaleDelete");
	}

	/**
	 * service
	 */

	public static void serviceType(Context c,DataListener d, boolean is) {
		if (!Tools.isNetwork(c)) {
			Toasts.show(c, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		// Empty form under the serviceType tag.
		TaskPost task = new TaskPost(c, is, d, params,
				"serviceType");
		task.execute("http://api.example/index.php/api/api/serviceType");
	}

	public static void serviceIndex(Context c,DataListener d, boolean is) {
		if (!Tools.isNetwork(c)) {
			Toasts.show(c, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		// Empty form under the serviceIndex tag.
		TaskPost task = new TaskPost(c, is, d, params,
				"serviceIndex");
		task.execute("http://api.example/index.php/api/api/serviceIndex");
	}

	public static void serviceList(Context c,DataListener d, boolean is, String page,
			String service_type_id) {
		if (!Tools.isNetwork(c)) {
			Toasts.show(c, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		// page and service_type_id in that order.
		params.add(new BasicNameValuePair("page", page));
		params.add(new BasicNameValuePair("service_type_id", service_type_id));
		TaskPost task = new TaskPost(c, is, d, params,
				"serviceList");
		task.execute("http://api.example/index.php/api/api/serviceList");
	}

	public static void serviceInfo(Context c,DataListener d, boolean is, String ser_id) {
		if (!Tools.isNetwork(c)) {
			Toasts.show(c, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		// ser_id is the only field.
		params.add(new BasicNameValuePair("ser_id", ser_id));
		TaskPost task = new TaskPost(c, is, d, params,
				"serviceInfo");
		task.execute("http://api.example/index.php/api/api/serviceInfo");
	}

	/**
	 * red money
	 */

	public static void redMoneyIndex(Context c,DataListener d, boolean is, String page,String userID_a) {
		if (!Tools.isNetwork(c)) {
			Toasts.show(c, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		// page and userID_a in that order.
		params.add(new BasicNameValuePair("page", page));
		params.add(new BasicNameValuePair("userID_a", userID_a));
		TaskPost task = new TaskPost(c, is, d, params,
				"redMoneyIndex");
		task.execute("http://api.example/index.php/api/api/redMoneyIndex");
	}

	public static void addRedMoney(Context c,DataListener d, boolean is, String num,
			String money) {
		if (!Tools.isNetwork(c)) {
			Toasts.show(c, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		// num and money are forwarded as strings with no arithmetic.
		params.add(new BasicNameValuePair("num", num));
		params.add(new BasicNameValuePair("money", money));
		TaskPost task = new TaskPost(c, is, d, params,
				"addRedMoney");
		task.execute("http://api.example/index.php/api/api/addRedMoney");
	}

	public static void robRedMoney(Context c,DataListener d, boolean is, String redmoney_id) {
		if (!Tools.isNetwork(c)) {
			Toasts.show(c, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		// redmoney_id is the only field.
		params.add(new BasicNameValuePair("redmoney_id", redmoney_id));
		TaskPost task = new TaskPost(c, is, d, params,
				"robRedMoney");
		task.execute("http://api.example/index.php/api/api/robRedMoney");
	}

	/**
	 * businessActivity
	 */

	public static void addBusinessActivity(Context c,DataListener d, boolean is, String bus_id,
			String act_redmoney_num, String act_money, String act_start_time,
			String act_stop_time ,String act_detailed,String act_pic) {
		if (!Tools.isNetwork(c)) {
			Toasts.show(c, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		// Seven fields; the act_ start and stop times are sent as text in the caller's format.
		params.add(new BasicNameValuePair("bus_id", bus_id));
		params.add(new BasicNameValuePair("act_redmoney_num", act_redmoney_num));
		params.add(new BasicNameValuePair("act_money", act_money));
		params.add(new BasicNameValuePair("act_start_time", act_start_time));
		params.add(new BasicNameValuePair("act_stop_time", act_stop_time));
		params.add(new BasicNameValuePair("act_detailed", act_detailed));
		params.add(new BasicNameValuePair("act_pic", act_pic));
		TaskPost task = new TaskPost(c, is, d, params,
				"addBusinessActivity");
		task.execute("http://api.example/index.php/api/api/addBusinessActivity");
	}

	public static void businessActivityIndex(Context c,DataListener d, boolean is, String page ,String userID_a) {
		if (!Tools.isNetwork(c)) {
			Toasts.show(c, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		// page and userID_a in that order.
		params.add(new BasicNameValuePair("page", page));
		params.add(new BasicNameValuePair("userID_a", userID_a));
		TaskPost task = new TaskPost(c, is, d, params,
				"businessActivityIndex");
		task.execute("http://api.example/index.php/api/api/businessActivityIndex");
	}

	public static void BusinessActivityInfo(Context c,DataListener d, boolean is, String activity_id) {
		if (!Tools.isNetwork(c)) {
			Toasts.show(c, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		// The tag and the URL both keep the capital B of BusinessActivityInfo, so matching on them
		// is case-sensitive.
		params.add(new BasicNameValuePair("activity_id", activity_id));
		TaskPost task = new TaskPost(c, is, d, params,
				"BusinessActivityInfo");
		task.execute("http://api.example/index.php/api/api/BusinessActivityInfo");
	}

	public static void addActicityComment(Context c,DataListener d, boolean is,
			String activity_id, String com_detailed
			) {
		if (!Tools.isNetwork(c)) {
			Toasts.show(c, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		// The tag and URL keep the spelling addActicityComment, so both must change together if
		// renamed.
		params.add(new BasicNameValuePair("activity_id", activity_id));
		params.add(new BasicNameValuePair("com_detailed", com_detailed));
		TaskPost task = new TaskPost(c, is, d, params,
				"addActicityComment");
		task.execute("http://api.example/index.php/api/api/addActicityComment");
	}

	/**
	 * distribution
	 */
	public static void distributionIndex(Context c,DataListener d, boolean is) {
		if (!Tools.isNetwork(c)) {
			Toasts.show(c, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		// Empty form under the distributionIndex tag.
		TaskPost task = new TaskPost(c, is, d, params,
				"distributionIndex");
		task.execute("http://api.example/index.php/api/api/distributionIndex");
	}

	public static void distributionType(Context c,DataListener d, boolean is) {
		if (!Tools.isNetwork(c)) {
			Toasts.show(c, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		// Empty form under the distributionType tag.
		TaskPost task = new TaskPost(c, is, d, params,
				"distributionType");
		task.execute("http://api.example/index.php/api/api/distributionType");
	}

	public static void distributionInfo(Context c,DataListener d, boolean is, String bus_id) {
		if (!Tools.isNetwork(c)) {
			Toasts.show(c, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		// bus_id is the only field.
		params.add(new BasicNameValuePair("bus_id", bus_id));
		TaskPost task = new TaskPost(c, is, d, params,
				"distributionInfo");
		task.execute("http://api.example/index.php/api/api/distributionInfo");
	}

	public static void doCoupon(Context c,DataListener d, boolean is, String cou_id
			) {
		if (!Tools.isNetwork(c)) {
			Toasts.show(c, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		// cou_id is the only field.
		params.add(new BasicNameValuePair("cou_id", cou_id));
		TaskPost task = new TaskPost(c, is, d, params,
				"doCoupon");
		task.execute("http://api.example/index.php/api/api/doCoupon");
	}

	public static void addDistributionOrder(Context c,DataListener d, boolean is,
			String cou_id, String bus_id, String ids, String nos, String col_id,
			String detailed
			) {
		if (!Tools.isNetwork(c)) {
			Toasts.show(c, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		// ids and nos are single strings, so multiple values are joined by the caller in whatever
		// format it chooses; detailed goes out as ord_detailed.
		params.add(new BasicNameValuePair("cou_id", cou_id));
		params.add(new BasicNameValuePair("bus_id", bus_id));
		params.add(new BasicNameValuePair("ids", ids));
		params.add(new BasicNameValuePair("nos", nos));
		params.add(new BasicNameValuePair("col_id", col_id));
		params.add(new BasicNameValuePair("ord_detailed", detailed));
		TaskPost task = new TaskPost(c, is, d, params,
				"addDistributionOrder");
		task.execute("http://api.example/index.php/api/api/addDistributionOrder");
	}

	public static void distributionOrderInfo(Context c,DataListener d, boolean is,
			String order_id
			) {
		if (!Tools.isNetwork(c)) {
			Toasts.show(c, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		// order_id is the only field.
		params.add(new BasicNameValuePair("order_id", order_id));
		TaskPost task = new TaskPost(c, is, d, params,
				"distributionOrderInfo");
		task.execute("http://api.example/index.php/api/api/distributionOrderInfo");
	}

	public static void shouhuo(Context c,DataListener d, boolean is,
			String order_id
			) {
		if (!Tools.isNetwork(c)) {
			Toasts.show(c, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("order_id", order_id));
		// 4 + "" yields the text "4", a fixed ord_state this method always sends.
		params.add(new BasicNameValuePair("ord_state", 4 + ""));
		TaskPost task = new TaskPost(c, is, d, params,
				"shouhuo");
		task.execute("http://api.example/index.php/api/api/shouhuo");
	}

	public static void cancel(Context c,DataListener d, boolean is, String order_id
			){
		if (!Tools.isNetwork(c)) {
			Toasts.show(c, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		params.add(new BasicNameValuePair("order_id",order_id));
		// 取消订单与收货共用同一接口，仅订单状态不同
		params.add(new BasicNameValuePair("ord_state",5+""));
		// The tag cancel differs from the shouhuo URL, so cancel and receipt responses arrive
		// under different tags even though they reach the same endpoint.
		TaskPost task = new TaskPost(c, is, d, params,"cancel");
		task.execute("http://api.example/index.php/api/api/shouhuo");
	}
	
	
	/**
	 * user
	 */
	
	
	public static void userAccount(Context c,DataListener d, boolean is, String page) {
		if (!Tools.isNetwork(c)) {
			Toasts.show(c, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		// page is the only field.
		params.add(new BasicNameValuePair("page", page));
		TaskPost task = new TaskPost(c, is, d, params,
				"userAccount");
		task.execute("http://api.example/index.php/api/api/userAccount");
	}

	public static void userSettledBusinessAgreement(Context c,DataListener d, boolean is
	) {
		if (!Tools.isNetwork(c)) {
			Toasts.show(c, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		// Empty form under the userSettledBusinessAgreement tag.
		TaskPost task = new TaskPost(c, is, d, params,
				"userSettledBusinessAgreement");
		task.execute("http://api.example/index.php/api/api/userSettledBusinessAgreement");
	}
	/**
	 * 将图片缩放后按PNG格式转为byte[]
	 * 
	 * @param bm
	 *            要转换的图片
	 * @param quality
	 *            未使用
	 * @return 图片的字节数据
	 * 
	 * */
	private static byte[] Bitmap2InputStream(Bitmap bm, int quality) {
		// Reassigns the local to either a new scaled bitmap or the same instance when no scaling
		// was needed. The caller's reference is untouched.
		bm = imageZoom(bm);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// PNG is lossless, and Bitmap.compress ignores the quality value for it, so the output
		// size depends only on the pixel content and dimensions.
		bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
		// The bytes are copied out of the stream; the caller wraps them in a ByteArrayInputStream
		// and passes their length alongside.
		byte[] byteArray = baos.toByteArray();
		return byteArray;
	}

	/**
	 * 
	 * @param bitmap
	 *            要压缩的图片
	 * @return 压缩后的图片，未超过大小时为原图
	 */
	private static Bitmap imageZoom(Bitmap bitmap) {
		// 图片允许最大空间 单位：KB
		double maxSize = 300.00;
		// 将bitmap放至数组中，意在获得bitmap的大小（与实际读取的原文件要大）
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// This encode exists only to measure size; the bytes are discarded once their length has
		// been read.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
		// The KB value below uses integer division, so 307,900 bytes gives 300 and is not above
		// maxSize, while 308,224 bytes gives 301. The ratio is then 301/300, and each side shrinks
		// by its square root, about 0.17%. A 1,200 KB encoding gives ratio 4, root 2, so 2000x1500
		// becomes 1000x750.
		byte[] b = baos.toByteArray();
		// 将字节换成KB
		double mid = b.length / 1024;
		// 判断bitmap占用空间是否大于允许最大空间 如果大于则压缩 小于则不压缩
		if (mid > maxSize) {
			// 获取bitmap大小 是允许最大大小的多少倍
			double i = mid / maxSize;
			// 开始压缩 此处用到平方根 将宽带和高度压缩掉对应的平方根倍
			// （1.保持刻度和高度和原bitmap比率一致，压缩后也达到了最大大小占用空间的大小）
			bitmap = zoomImage(bitmap, bitmap.getWidth() / Math.sqrt(i),
					bitmap.getHeight() / Math.sqrt(i));
		}
		// Returns the original instance when no scaling ran, so callers must not assume they
		// received a separate copy.
		return bitmap;
	}

	/**
	 * 缩放Bitmap到指定宽高
	 * */
	public static Bitmap zoomImage(Bitmap bgimage, double newWidth,
			double newHeight) {
		// 获取这个图片的宽和高
		float width = bgimage.getWidth();
		// Width and height are stored as floats so the scale divisions below are floating point;
		// casting them back to int for createBitmap is exact because they came from ints.
		float height = bgimage.getHeight();
		// 创建操作图片用的matrix对象
		Matrix matrix = new Matrix();
		// 计算宽高缩放率
		float scaleWidth = ((float) newWidth) / width;
		// The two axes get separate factors. imageZoom divides both sides by the same root, so the
		// aspect ratio holds: 2000x1500 with targets 1000 and 750 gives 0.5 on each axis.
		float scaleHeight = ((float) newHeight) / height;
		// 缩放图片动作
		matrix.postScale(scaleWidth, scaleHeight);
		// The source rectangle is the whole bitmap from (0,0), and true requests filtered scaling.
		// The output size is the source size times the scale, rounded, so a factor that rounds
		// either side to zero pixels makes createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(bgimage, 0, 0, (int) width,
				(int) height, matrix, true);
		// Returns the bitmap produced by createBitmap; the source bgimage is not modified.
		return bitmap;
	}
}
