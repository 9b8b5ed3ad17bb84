package com.velriria.shelan.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.cicue.tools.Toasts;
import com.velriria.shelan.utils.Tools;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import org.apache.http.message.BasicNameValuePair;

public class API {

	public static void city(Context c,DataListener d, boolean is) {
		if (!Tools.isNetwork(c)) {
			Toasts.show(c, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		TaskPost task = new TaskPost(c, is, d, params, "city");
		task.execute("http://api.example/index.php/api/api/city");
	}

	public static void houseSaleIndex(Context c,DataListener d, boolean is) {
		if (!Tools.isNetwork(c)) {
			Toasts.show(c, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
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
		TaskPost task = new TaskPost(c, is, d, params,
				"serviceType");
		task.execute("http://api.example/index.php/api/api/serviceType");
	}

	public static void serviceIndex(Context c,DataListener d, boolean is) {
		if (!Tools.isNetwork(c)) {
			Toasts.show(c, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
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
		TaskPost task = new TaskPost(c, is, d, params,
				"distributionIndex");
		task.execute("http://api.example/index.php/api/api/distributionIndex");
	}

	public static void distributionType(Context c,DataListener d, boolean is) {
		if (!Tools.isNetwork(c)) {
			Toasts.show(c, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
		TaskPost task = new TaskPost(c, is, d, params,
				"distributionType");
		task.execute("http://api.example/index.php/api/api/distributionType");
	}

	public static void distributionInfo(Context c,DataListener d, boolean is, String bus_id) {
		if (!Tools.isNetwork(c)) {
			Toasts.show(c, "网络无法访问，请检查网络连接");
		}
		ArrayList<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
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
		bm = imageZoom(bm);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bm.compress(Bitmap.CompressFormat.PNG, 100, baos);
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
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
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
		return bitmap;
	}

	/**
	 * 缩放Bitmap到指定宽高
	 * */
	public static Bitmap zoomImage(Bitmap bgimage, double newWidth,
			double newHeight) {
		// 获取这个图片的宽和高
		float width = bgimage.getWidth();
		float height = bgimage.getHeight();
		// 创建操作图片用的matrix对象
		Matrix matrix = new Matrix();
		// 计算宽高缩放率
		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;
		// 缩放图片动作
		matrix.postScale(scaleWidth, scaleHeight);
		Bitmap bitmap = Bitmap.createBitmap(bgimage, 0, 0, (int) width,
				(int) height, matrix, true);
		return bitmap;
	}
}
