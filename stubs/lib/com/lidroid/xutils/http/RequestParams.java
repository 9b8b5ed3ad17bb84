/*
 * Stand-in for com.lidroid.xutils.http.RequestParams (xUtils, not served by Maven Central): the
 * form fields and file streams of a multipart POST; getEntity hands them to httpmime's
 * MultipartEntityBuilder.
 */
package com.lidroid.xutils.http;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.ContentBody;
import org.apache.http.entity.mime.content.InputStreamBody;
import org.apache.http.entity.mime.content.StringBody;

public class RequestParams {

	private static final class Part {
		final String name;
		final ContentBody body;

		Part(String name, ContentBody body) {
			this.name = name;
			this.body = body;
		}
	}

	private final List<Part> parts = new ArrayList<Part>();

	/** A text field, sent as UTF-8; a null value is sent empty. */
	public void addBodyParameter(String name, String value) {
		ContentType type = ContentType.create("text/plain", StandardCharsets.UTF_8);
		parts.add(new Part(name, new StringBody(value == null ? "" : value, type)));
	}

	/**
	 * A file field read from in: length bytes (negative when unknown), sent with that file name
	 * and MIME type. The stream is read when the body is written.
	 */
	public void addBodyParameter(String name, InputStream in, final long length, String fileName, String mimeType) {
		ContentType type = ContentType.create(mimeType == null ? "application/octet-stream" : mimeType);
		parts.add(new Part(name, new InputStreamBody(in, type, fileName) {
			@Override
			public long getContentLength() {
				return length >= 0 ? length : -1;
			}
		}));
	}

	/**
	 * The multipart/form-data body of every parameter in the order added; its getContentType() is
	 * the header to send (it names the boundary).
	 */
	public HttpEntity getEntity() {
		// This always builds multipart, unlike xUtils. xUtils sends url-encoded fields when no
		// file was added, and gives null when there are no parameters.
		MultipartEntityBuilder builder = MultipartEntityBuilder.create();
		builder.setMode(HttpMultipartMode.BROWSER_COMPATIBLE);
		builder.setCharset(StandardCharsets.UTF_8);
		for (Part part : parts) {
			builder.addPart(part.name, part.body);
		}
		return builder.build();
	}
}
