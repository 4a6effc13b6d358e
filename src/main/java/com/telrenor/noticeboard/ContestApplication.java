/*
 * Initialises the shared ImageLoader singleton with default settings in Application.onCreate. That
 * runs before any activity, so screens can call ImageLoader.getInstance() directly.
 */
package com.telrenor.noticeboard;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * Sets up the image loader once, before any screen that shows contest pictures starts.
 */
public class ContestApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}

}
