/*
 * Lazy process-wide singleton whose displayImage shows a URL in an ImageView with the default
 * options from DisplayImageOptionsUtils, passing the arguments in that helper's view-first order.
 */
package com.elrarix.image.xiaowu.utils;

import android.widget.ImageView;

import com.elrarix.image.mei.utils.DisplayImageOptionsUtils;

public class ImageLoaderUtils {
    private static ImageLoaderUtils instance;

    public static synchronized ImageLoaderUtils getInstance() {
        if (instance == null) {
            instance = new ImageLoaderUtils();
        }
        return instance;
    }

    public void displayImage(String url, ImageView imageView) {
        DisplayImageOptionsUtils.loadImage(imageView, url, DisplayImageOptionsUtils.defOptions());
    }
}
