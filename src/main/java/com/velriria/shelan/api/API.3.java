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
	public static void find_express(final Context context,DataListener dataListener,boolean isShowDialog,String no) {
		if(!Tools.isNetwork(context)) {
			Toasts.show(context, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> nameValuePairs=new ArrayList<BasicNameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("no",no));
		new TaskPost(context,isShowDialog,dataListener,nameValuePairs,"find_express").execute("http://api.parcel.example/index.php/api/api/find_express");
	}
	
	public static void courier_list(final Context context,DataListener dataListener,boolean isShowDialog,String type) {
		if(!Tools.isNetwork(context)) {
			Toasts.show(context, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> nameValuePairs=new ArrayList<BasicNameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("type",type));
		new TaskPost(context,isShowDialog,dataListener,nameValuePairs,"courier_list").execute("http://api.parcel.example/index.php/api/api/courier_list");
	}

	public static void courier_intro(final Context context,DataListener dataListener,boolean isShowDialog,String uid) {
		if(!Tools.isNetwork(context)) {
			Toasts.show(context, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> nameValuePairs=new ArrayList<BasicNameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("uid",uid));
		new Task(context,isShowDialog,dataListener,nameValuePairs,"courier_intro").execute("http://api.parcel.example/index.php/api/api/courier_intro");
	}
	
	public static void get_sort(final Context context,DataListener dataListener,boolean isShowDialog) {
		if(!Tools.isNetwork(context)) {
			Toasts.show(context, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> nameValuePairs=new ArrayList<BasicNameValuePair>();
		new Task(context,isShowDialog,dataListener,nameValuePairs,"get_sort").execute("http://api.parcel.example/index.php/api/api/get_sort");
	}
	
	public static void express_send(final Context context,DataListener dataListener,boolean isShowDialog,String courier_id,String send_region,String send_address,String send_name,String send_mobile,String receive_region,String receive_address,String receive_name,String receive_mobile,String good_intro,String good_class) {
		if(!Tools.isNetwork(context)) {
			Toasts.show(context, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> nameValuePairs=new ArrayList<BasicNameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("courier_id",courier_id));
		nameValuePairs.add(new BasicNameValuePair("send_province",send_region.split("-")[0]));
		nameValuePairs.add(new BasicNameValuePair("send_city",send_region.split("-")[1]));
		nameValuePairs.add(new BasicNameValuePair("send_area",send_region.split("-")[2]));
		nameValuePairs.add(new BasicNameValuePair("send_address",send_address));
		nameValuePairs.add(new BasicNameValuePair("send_name",send_name));
		nameValuePairs.add(new BasicNameValuePair("send_mobile",send_mobile));
		nameValuePairs.add(new BasicNameValuePair("receive_province",receive_region.split("-")[0]));
		nameValuePairs.add(new BasicNameValuePair("receive_city",receive_region.split("-")[1]));
		nameValuePairs.add(new BasicNameValuePair("receive_area",receive_region.split("-")[2]));
		nameValuePairs.add(new BasicNameValuePair("receive_address",receive_address));
		nameValuePairs.add(new BasicNameValuePair("receive_name",receive_name));
		nameValuePairs.add(new BasicNameValuePair("receive_mobile",receive_mobile));
		nameValuePairs.add(new BasicNameValuePair("good_intro",good_intro));
		nameValuePairs.add(new BasicNameValuePair("class",good_class));
		new TaskPost(context,isShowDialog,dataListener,nameValuePairs,"express_send").execute("http://api.parcel.example/index.php/api/api/express_send");
	}
	
	public static void courier_get_willbeno(final Context context,DataListener dataListener,boolean isShowDialog,String order_no) {
		if(!Tools.isNetwork(context)) {
			Toasts.show(context, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> nameValuePairs=new ArrayList<BasicNameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("order_no",order_no));
		new TaskPost(context,isShowDialog,dataListener,nameValuePairs,"courier_get_willbeno").execute("http://api.parcel.example/index.php/api/api/courier_get_willbeno");
	}
	
	public static void send_record(final Context context,DataListener dataListener,boolean isShowDialog,String time) {
		if(!Tools.isNetwork(context)) {
			Toasts.show(context, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> nameValuePairs=new ArrayList<BasicNameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("time",time));
		new TaskPost(context,isShowDialog,dataListener,nameValuePairs,"send_record").execute("http://api.parcel.example/index.php/api/api/send_record");
	}
	
	public static void order_info(final Context context,DataListener dataListener,boolean isShowDialog,String id) {
		if(!Tools.isNetwork(context)) {
			Toasts.show(context, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> nameValuePairs=new ArrayList<BasicNameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("id",id));
		new Task(context,isShowDialog,dataListener,nameValuePairs,"order_info").execute("http://api.parcel.example/index.php/api/api/order_info");
	}
	
	public static void send_notification(final Context context,DataListener dataListener,boolean isShowDialog,String mobile,String content) {
		if(!Tools.isNetwork(context)) {
			Toasts.show(context, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> nameValuePairs=new ArrayList<BasicNameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("mobile",mobile));
		nameValuePairs.add(new BasicNameValuePair("content",content));
		new TaskPost(context,isShowDialog,dataListener,nameValuePairs,"send_notification").execute("http://api.parcel.example/index.php/api/api/send_notification");
	}
	
	public static void receive_record(final Context context,DataListener dataListener,boolean isShowDialog,String state,String content) {
		if(!Tools.isNetwork(context)) {
			Toasts.show(context, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> nameValuePairs=new ArrayList<BasicNameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("state",state));
		nameValuePairs.add(new BasicNameValuePair("content",content));
		new TaskPost(context,isShowDialog,dataListener,nameValuePairs,"receive_record").execute("http://api.parcel.example/index.php/api/api/receive_record");
	}
	
	public static void receive_info(final Context context,DataListener dataListener,boolean isShowDialog,String id) {
		if(!Tools.isNetwork(context)) {
			Toasts.show(context, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> nameValuePairs=new ArrayList<BasicNameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("id",id));
		new Task(context,isShowDialog,dataListener,nameValuePairs,"receive_info").execute("http://api.parcel.example/index.php/api/api/receive_info");
	}
	
	public static void render(final Context context,DataListener dataListener,boolean isShowDialog,String orderNo,String printName) {
		if(!Tools.isNetwork(context)) {
			Toasts.show(context, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> nameValuePairs=new ArrayList<BasicNameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("order_no",orderNo));
		nameValuePairs.add(new BasicNameValuePair("printname",printName));
		new TaskPost(context,isShowDialog,dataListener,nameValuePairs,"render").execute("http://print.parcel.example/index.php/Tao/render");
	}
	
	public static void my_receive_count(final Context context,DataListener dataListener,boolean isShowDialog) {
		if(!Tools.isNetwork(context)) {
			Toasts.show(context, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> nameValuePairs=new ArrayList<BasicNameValuePair>();
		new Task(context,isShowDialog,dataListener,nameValuePairs,"my_receive_count").execute("http://api.parcel.example/index.php/api/api/my_receive_count");
	}
	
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
	
	public static void topPackage(final Context context,DataListener dataListener,boolean isShowDialog,String type) {
		if(!Tools.isNetwork(context)) {
			Toasts.show(context, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> nameValuePairs=new ArrayList<BasicNameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("type",type));
		new TaskPost(context,isShowDialog,dataListener,nameValuePairs,"topPackage").execute("http://api.parcel.example/index.php/api/api/topPackage");
	}
	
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
	
	public static void yzm(final Context context,DataListener dataListener,boolean isShowDialog,String phone,String tag) {
		if(!Tools.isNetwork(context)) {
			Toasts.show(context, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> nameValuePairs=new ArrayList<BasicNameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("phone",phone));
		nameValuePairs.add(new BasicNameValuePair("type",tag));
		new TaskPost(context,isShowDialog,dataListener,nameValuePairs,"yzm").execute("http://api.parcel.example/index.php/api/api/yzm");
	}
	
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
	
	public static void doUserLogin(final Context context,DataListener dataListener,boolean isShowDialog,String phone,String password) {
		if(!Tools.isNetwork(context)) {
			Toasts.show(context, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> nameValuePairs=new ArrayList<BasicNameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("use_phone",phone));
		nameValuePairs.add(new BasicNameValuePair("use_password",password));
		new TaskPost(context,isShowDialog,dataListener,nameValuePairs,"doUserLogin").execute("http://api.parcel.example/index.php/api/api/doUserLogin");
	}
	
	public static void userInfo(final Context context,DataListener dataListener,boolean isShowDialog,String id) {
		if(!Tools.isNetwork(context)) {
			Toasts.show(context, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> nameValuePairs=new ArrayList<BasicNameValuePair>();
		new TaskPost(context,isShowDialog,dataListener,nameValuePairs,"userInfo").execute("http://api.parcel.example/index.php/api/api/userInfo");
	}
	
	public static void orderComUserInfo(final Context context,DataListener dataListener,boolean isShowDialog,String user_id){
		if(!Tools.isNetwork(context)) {
			Toasts.show(context, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> nameValuePairs=new ArrayList<BasicNameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("user_id",user_id));
		new TaskPost(context,isShowDialog,dataListener,nameValuePairs,"orderComUserInfo").execute("http://api.parcel.example/index.php/api/api/orderComUserInfo");
	}
	
	public static void updateUserData(final Context context,final DataListener dataListener,boolean isShowDialog,String id,String username,String detailed,final Bitmap use_pic,String sex,String age,String address) {
		if(!Tools.isNetwork(context)) {
			Toasts.show(context, "网络无法访问，请检查网络连接");
		}
		final RequestParams nameValuePairs=new RequestParams();
		nameValuePairs.addBodyParameter("use_username",username);
		nameValuePairs.addBodyParameter("use_detailed",detailed);
		nameValuePairs.addBodyParameter("use_sex",sex);
		nameValuePairs.addBodyParameter("use_age",age);
		nameValuePairs.addBodyParameter("use_address",address);
		
		final MyDialog dialog=new MyDialog(context);
		dialog.show(1000000);
		new Thread(new Runnable(){
			@Override
			public void run() {
				if(use_pic!=null) {
					byte[] data = Bitmap2InputStream(use_pic, 50);
					ByteArrayInputStream inputStream = new ByteArrayInputStream(data);
					nameValuePairs.addBodyParameter("use_pic", inputStream, data.length, "use_pic.png", "image/png"); 
				}
				new TaskPostWithFile(context,true,dataListener,nameValuePairs,"updateUserData",dialog).execute("http://api.parcel.example/index.php/api/api/updateUserData");
			}
		}).start();
	}
	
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
	
	
}
