package com.velriria.shelan.api;

import android.content.Context;
import android.graphics.Bitmap;

import com.cicue.tools.Toasts;
import com.lidroid.xutils.http.RequestParams;
import com.velriria.shelan.utils.Tools;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;

import org.apache.commons.lang.StringUtils;
import org.apache.http.message.BasicNameValuePair;

public class API {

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
		if (!Tools.isNetwork(c)) {
			Toasts.show(c, "网络无法访问，请检查网络连接");

		}
		final RequestParams bodyParams = new RequestParams();
		final MyDialog myDialog=new MyDialog(c);
		myDialog.show(1000000);

		new Thread(new Runnable() {

			@Override
			public void run() {
				if (pic != null) {
					byte[] picon = API.Bitmap2InputStream(pic, 50);
					ByteArrayInputStream mInputStream = new ByteArrayInputStream(picon);
					bodyParams.addBodyParameter("pic", mInputStream,picon.length, "pic.png", "image/png");

				}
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
		para.add(new BasicNameValuePair("forum_type_id", forum_type_id));
		para.add(new BasicNameValuePair("for_detailed", for_detailed));
		para.add(new BasicNameValuePair("for_pic", for_pic));
		para.add(new BasicNameValuePair("type", type));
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
		para.add(new BasicNameValuePair("tailwind_car_id", tailwind_car_id));
		new TaskPost(c, isProgressDialog, data, para, "tailwindCardoPhone")
				.execute("http://app-server.example/index.php/api/api/tailwindCardoPhone");

	}

	// tailwind end

}
