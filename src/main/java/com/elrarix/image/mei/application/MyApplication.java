/*
 * An Application subclass that keeps a static reference to itself and sets up the global image
 * loader before any screen runs.
 */
package com.elrarix.image.mei.application;

import android.app.Application;

import com.elrarix.image.mei.utils.DisplayImageOptionsUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

public class MyApplication extends Application {
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before the loader is set up, so getInstance is non-null for anything that runs after
        // onCreate; before that it returns null.
        instance = this;
        ImageLoader.getInstance().init(DisplayImageOptionsUtils.initImageLoader(this));
    }

    /**
     * Whether the screens show banner ads.
     */
    public boolean isShowAd() {
        return true;
    }
}
