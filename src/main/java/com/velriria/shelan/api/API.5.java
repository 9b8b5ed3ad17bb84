package com.velriria.shelan.api;

import android.content.Context;

import com.cicue.tools.Toasts;
import com.velriria.shelan.utils.Tools;
import java.util.ArrayList;
import java.util.List;
import org.apache.http.message.BasicNameValuePair;

public class API {


	/**
	 * 宠物服务列表
	 */
	public static void petServiceIndex(Context activity,
			DataListener handler, boolean isProgress, String page, String userID_a) {
		if (!Tools.isNetwork(activity))
			Toasts.show(activity, "\u7f51\u7edc\u65e0\u6cd5\u8bbf\u95ee\uff0c\u8bf7\u68c0\u67e5\u7f51\u7edc\u8fde\u63a5");
		List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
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

}
