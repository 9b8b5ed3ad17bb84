package com.velriria.shelan;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Starts the image loader (ImageLoaderManager needs it) and gives UserCenter its context.
 */
public class MyApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		UserCenter.init(this);
		// Set up here, before any screen starts, because ImageLoaderManager draws on this
		// singleton.
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}
}
