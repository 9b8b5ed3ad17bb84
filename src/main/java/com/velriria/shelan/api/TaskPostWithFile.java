/*
 * Sends a multipart POST whose body is the entity built from a RequestParams. It goes through
 * TaskPost's send, so the session cookie is handled the same way. The dialog passed in is stored
 * where TaskPost's onPostExecute will close it.
 */
package com.velriria.shelan.api;

import android.content.Context;

import com.lidroid.xutils.http.RequestParams;

import org.apache.http.HttpEntity;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

/**
 * Multipart POST of a RequestParams; it dismisses the MyDialog it is handed when the answer
 * comes.
 */
public class TaskPostWithFile extends TaskPost {

	private RequestParams params;

	public TaskPostWithFile(Context context, boolean showDialog, DataListener listener,
			RequestParams params, String tag, MyDialog dialog) {
		// false keeps onPreExecute from opening a second dialog. null params is harmless because
		// query is never called on this path.
		super(context, false, listener, null, tag);
		this.params = params;
		this.dialog = dialog;
	}

	@Override
	protected String request(String url) throws IOException {
		HttpEntity entity = params.getEntity();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		// The whole entity is buffered in memory so send can write it as one byte array. The
		// entity's content type carries the multipart boundary the server needs.
		entity.writeTo(body);
		return send(url, "POST", entity.getContentType().getValue(), body.toByteArray());
	}
}
