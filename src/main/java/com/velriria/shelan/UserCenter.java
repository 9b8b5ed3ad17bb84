package com.velriria.shelan;

import android.content.Context;

import com.cicue.tools.SharedPreference;
import com.velriria.shelan.api.TaskPost;

import org.apache.commons.lang.StringUtils;

/**
 * The logged-in user's id, kept in SharedPreferences so it survives a restart.
 */
public class UserCenter {

	private static final String ID = "use_id";

	private static Context context;

	public static void init(Context c) {
		// The application context is kept, so this static field never holds on to an activity.
		context = c.getApplicationContext();
	}

	public static void setId(String id) {
		SharedPreference.put(context, ID, id);
	}

	public static String getId() {
		return (String) SharedPreference.get(context, ID, "");
	}

	public static boolean isLogin() {
		// An unset id reads as the default "", and a blank id also counts as logged out.
		return StringUtils.isNotBlank(getId());
	}

	public static boolean isNotLogin() {
		return !isLogin();
	}

	/**
	 * Forgets the id and the server's session cookie.
	 */
	public static void exit() {
		SharedPreference.remove(context, ID);
		SharedPreference.remove(context, TaskPost.COOKIE);
	}
}
