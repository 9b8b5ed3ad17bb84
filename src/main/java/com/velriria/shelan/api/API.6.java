package com.velriria.shelan.api;

import android.content.Context;

import com.cicue.tools.Toasts;
import com.velriria.shelan.utils.Tools;
import java.util.ArrayList;
import java.util.List;
import org.apache.http.message.BasicNameValuePair;

/**
 * 接口
 */
public class API {
	/**
	 * 求职广场删除自己的信息
	 **/
	public static void jobHuntingDelete(Context context, DataListener dataListener, boolean isprogress, String job_hunting_id) {
		boolean b = Tools.isNetwork(context);
		if (!b) {
			Toasts.show(context, "网络无法访问，请检查网络连接");
		}
		List<BasicNameValuePair> nameValuePairs = new ArrayList<BasicNameValuePair>();
		nameValuePairs.add(new BasicNameValuePair("job_hunting_id", job_hunting_id));
		TaskPost task = new TaskPost(context, isprogress, dataListener, nameValuePairs, "jobHuntingDelete");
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
		nameValuePairs.add(new BasicNameValuePair("type", "1"));
		TaskPost task = new TaskPost(context, isprogress, dataListener, nameValuePairs, "houseTypeHuxing");
		task.execute(new String[] { "http://service.example/index.php/api/api/houseType" });
	}
}
