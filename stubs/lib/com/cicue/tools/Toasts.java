/* Stand-in for com.cicue.tools (not served by Maven Central): Toasts.show, a short toast. */
package com.cicue.tools;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public final class Toasts {

	private Toasts() {
	}

	/** Shows text as a Toast.LENGTH_SHORT toast; from another thread it is handed to the main thread. */
	public static void show(final Context context, final String text) {
		if (context == null) {
			return;
		}
		if (Looper.myLooper() == Looper.getMainLooper()) {
			Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
		} else {
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
				}
			});
		}
	}
}
