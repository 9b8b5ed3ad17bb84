/*
 * Runs one HTTP request off the main thread and delivers its body or its failure back on the main
 * thread. onPreExecute may show a MyDialog, doInBackground calls request, which subclasses
 * override to shape the request, and every path ends in send, which opens the connection, attaches
 * and later stores the session cookie, and reads the body. An exception in the background is kept
 * in error rather than thrown, and onPostExecute uses it to choose between onFail and onSuccess.
 * The cookie lives in SharedPreference under COOKIE, so every instance reads and replaces the same
 * value.
 */
package com.velriria.shelan.api;

import android.content.Context;
import android.os.AsyncTask;

import com.cicue.tools.SharedPreference;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * Form POST of the params (UTF-8). The answer's body goes to onSuccess on the main thread, any
 * failure to onFail. The server's session cookie is kept with the login and sent on every call.
 */
public class TaskPost extends AsyncTask<String, Void, String> {

	/** SharedPreference key of the session cookie; UserCenter.exit() removes it. */
	public static final String COOKIE = "session_cookie";

	protected Context context;
	protected MyDialog dialog;
	private boolean showDialog;
	private DataListener listener;
	private List<BasicNameValuePair> params;
	private String tag;
	/**
	 * Set only by doInBackground. When it is non-null, onPostExecute reports onFail, and the null
	 * result is never passed on.
	 */
	private Exception error;

	public TaskPost(Context context, boolean showDialog, DataListener listener,
			List<BasicNameValuePair> params, String tag) {
		this.context = context;
		this.showDialog = showDialog;
		this.listener = listener;
		this.params = params;
		this.tag = tag;
	}

	@Override
	protected void onPreExecute() {
		if (showDialog) {
			dialog = new MyDialog(context);
			// The dialog stays up for at most 30 s. onPostExecute closes it sooner if the answer
			// arrives first.
			dialog.show(30000);
		}
	}

	@Override
	protected String doInBackground(String... urls) {
		try {
			// Only the first URL given to execute is used. Catching Exception here sends any
			// failure, including a runtime one, to onFail instead of crashing the worker thread.
			return request(urls[0]);
		} catch (Exception e) {
			error = e;
			return null;
		}
	}

	@Override
	protected void onPostExecute(String result) {
		// dialog stays null when showDialog was false, unless a subclass set it itself.
		if (dialog != null) {
			dialog.dismiss();
		}
		if (error != null) {
			listener.onFail(error, tag);
		} else {
			listener.onSuccess(result, tag);
		}
	}

	protected String request(String url) throws IOException {
		return send(url, "POST", "application/x-www-form-urlencoded; charset=UTF-8",
				query().getBytes("UTF-8"));
	}

	protected String query() throws IOException {
		StringBuilder sb = new StringBuilder();
		for (BasicNameValuePair pair : params) {
			// The separator goes before every pair except the first, so [a=1, b=2] gives a=1&b=2.
			// A null value leaves just "a=", and an empty list gives an empty string.
			if (sb.length() > 0) {
				sb.append('&');
			}
			sb.append(URLEncoder.encode(pair.getName(), "UTF-8")).append('=');
			if (pair.getValue() != null) {
				sb.append(URLEncoder.encode(pair.getValue(), "UTF-8"));
			}
		}
		return sb.toString();
	}

	protected String send(String url, String method, String type, byte[] body) throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		conn.setConnectTimeout(15000);
		conn.setReadTimeout(30000);
		conn.setRequestMethod(method);
		// The stored value is only the name=value part of an earlier Set-Cookie. The empty default
		// means no Cookie header is sent.
		String cookie = (String) SharedPreference.get(context, COOKIE, "");
		if (cookie.length() > 0) {
			conn.setRequestProperty("Cookie", cookie);
		}
		if (body != null) {
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", type);
			OutputStream out = conn.getOutputStream();
			out.write(body);
			out.close();
		}
		// Any status other than 200 becomes an IOException, including other 2xx codes.
		// doInBackground then turns it into onFail, and no cookie is saved.
		if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
			throw new IOException("HTTP " + conn.getResponseCode() + " " + url);
		}
		// Only one Set-Cookie header field is read. split keeps the text before the first ';',
		// which drops attributes such as Path or Expires.
		String setCookie = conn.getHeaderField("Set-Cookie");
		if (setCookie != null) {
			SharedPreference.put(context, COOKIE, setCookie.split(";")[0]);
		}
		InputStream in = conn.getInputStream();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buf = new byte[4096];
		int n;
		// read returns -1 at the end of the stream, and the loop also stops on 0. The bytes are
		// decoded as UTF-8 only after the whole body is in.
		while ((n = in.read(buf)) > 0) {
			bytes.write(buf, 0, n);
		}
		in.close();
		return bytes.toString("UTF-8");
	}
}
