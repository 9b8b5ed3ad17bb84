package com.velriria.shelan.api;

/**
 * Receives a request's answer on the main thread; tag tells which request it was.
 */
public interface DataListener {

	void onSuccess(String result, String tag);

	/**
	 * For one request exactly one of the two is called, and only after the loading dialog has
	 * closed.
	 */
	void onFail(Exception e, String tag);
}
