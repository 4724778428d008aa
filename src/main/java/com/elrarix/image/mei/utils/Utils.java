/*
 * Small view and display helpers: setting a view's width, reading the screen size in pixels,
 * looking up a mipmap by name and converting dp to px.
 */
package com.elrarix.image.mei.utils;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class Utils {

    public static void setWidth(View view, int width) {
        // The view must already have layout params, usually given by its parent, or this throws a
        // NullPointerException.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        view.setLayoutParams(params);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * The id of the mipmap with that name, or 0 when there is none.
     */
    public static int getDrawableRes(Context context, String name) {
        return context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
    }

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the cast rounds to the nearest pixel: 3dp at density 1.5 is 4.5, and
        // adding 0.5 gives 5.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
