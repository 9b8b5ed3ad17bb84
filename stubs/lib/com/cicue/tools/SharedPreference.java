/* Stand-in for com.cicue.tools (not served by Maven Central): SharedPreference put/get/remove over one preferences file. */
package com.cicue.tools;

import android.content.Context;
import android.content.SharedPreferences;

public final class SharedPreference {

	/** The one file every value goes to. */
	static final String FILE = "com.cicue.tools.preferences";

	private SharedPreference() {
	}

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
	}

	/** Stores a String, Integer, Boolean, Float or Long under key; other types are refused. */
	public static void put(Context context, String key, Object value) {
		SharedPreferences.Editor editor = prefs(context).edit();
		if (value instanceof String) {
			editor.putString(key, (String) value);
		} else if (value instanceof Integer) {
			editor.putInt(key, (Integer) value);
		} else if (value instanceof Boolean) {
			editor.putBoolean(key, (Boolean) value);
		} else if (value instanceof Float) {
			editor.putFloat(key, (Float) value);
		} else if (value instanceof Long) {
			editor.putLong(key, (Long) value);
		} else {
			throw new IllegalArgumentException("cannot store " + (value == null ? "null" : value.getClass().getName()));
		}
		editor.commit();
	}

	/**
	 * Reads key as the type of defaultValue (String when it is null or of another type) and gives
	 * defaultValue when the key is absent.
	 */
	public static Object get(Context context, String key, Object defaultValue) {
		SharedPreferences sp = prefs(context);
		if (defaultValue instanceof Integer) {
			return sp.getInt(key, (Integer) defaultValue);
		} else if (defaultValue instanceof Boolean) {
			return sp.getBoolean(key, (Boolean) defaultValue);
		} else if (defaultValue instanceof Float) {
			return sp.getFloat(key, (Float) defaultValue);
		} else if (defaultValue instanceof Long) {
			return sp.getLong(key, (Long) defaultValue);
		}
		return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
	}

	public static void remove(Context context, String key) {
		prefs(context).edit().remove(key).commit();
	}
}
