package com.velriria.shelan.api;

import android.content.Context;

import java.io.IOException;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;

/**
 * The same call as TaskPost, sent as a GET with the params in the query string.
 */
public class Task extends TaskPost {

	public Task(Context context, boolean showDialog, DataListener listener,
			List<BasicNameValuePair> params, String tag) {
		super(context, showDialog, listener, params, tag);
	}

	@Override
	protected String request(String url) throws IOException {
		String query = query();
		// No body is sent, so there is no Content-Type. Params a=1 and b="x y" give url?a=1&b=x+y,
		// and no params give the bare url.
		return send(query.length() > 0 ? url + "?" + query : url, "GET", null, null);
	}
}
