/* Stand-in for com.cicue.tools (not served by Maven Central): Times.getTimeDiff, the time from a "yyyy-M-d HH:mm:ss" moment to now in words. */
package com.cicue.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public final class Times {

	private static final long MINUTE = 60 * 1000L;
	private static final long HOUR = 60 * MINUTE;
	private static final long DAY = 24 * HOUR;
	private static final long MONTH = 30 * DAY;
	private static final long YEAR = 365 * DAY;

	private Times() {
	}

	/**
	 * Says how far the given time lies from now, in its largest whole unit: "刚刚" under a minute,
	 * else "N分钟前", "N小时前", "N天前", "N个月前" (30 days) or "N年前" (365 days); a time still to
	 * come ends in "后" instead of "前". Text that does not parse is given back unchanged.
	 */
	public static String getTimeDiff(String time) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d HH:mm:ss", Locale.CHINA);
		format.setLenient(false);
		long then;
		try {
			then = format.parse(time.trim()).getTime();
		} catch (ParseException | NullPointerException e) {
			return time;
		}
		long diff = System.currentTimeMillis() - then;
		String suffix = diff >= 0 ? "前" : "后";
		diff = Math.abs(diff);
		if (diff < MINUTE) {
			return "刚刚";
		} else if (diff < HOUR) {
			return diff / MINUTE + "分钟" + suffix;
		} else if (diff < DAY) {
			return diff / HOUR + "小时" + suffix;
		} else if (diff < MONTH) {
			return diff / DAY + "天" + suffix;
		} else if (diff < YEAR) {
			return diff / MONTH + "个月" + suffix;
		}
		return diff / YEAR + "年" + suffix;
	}
}
