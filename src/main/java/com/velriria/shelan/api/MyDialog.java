package com.velriria.shelan.api;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * Loading dialog shown while a request runs.
 */
public class MyDialog extends Dialog {

	public MyDialog(Context context) {
		super(context);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(new ProgressBar(context));
		// Not cancelable, so the back key cannot close it while a request runs.
		setCancelable(false);
	}

	/**
	 * Shows the dialog and closes it after ms at the latest.
	 */
	public void show(long ms) {
		show();
		new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				// A dialog that its request has already dismissed is left alone.
				if (isShowing()) {
					dismiss();
				}
			}
		}, ms);
	}
}
