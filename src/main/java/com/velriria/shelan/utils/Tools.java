package com.velriria.shelan.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class Tools {

	public static boolean isNetwork(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// Null when no network is active, so having no network reads as false.
		return info != null && info.isConnected();
	}

	/**
	 * True unless the text is an 11-digit mainland mobile number starting with 1.
	 */
	public static boolean isNotMobileNo(String mobile) {
		// The whole text must match. "13800138000" passes; 10 or 12 digits, a leading 2 or a
		// letter fail.
		return mobile == null || !mobile.matches("1\\d{10}");
	}
}
