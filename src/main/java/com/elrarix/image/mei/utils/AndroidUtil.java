/*
 * Holds a single check that compares the running SDK level with KitKat.
 */
package com.elrarix.image.mei.utils;

import android.os.Build;

public class AndroidUtil {

    /**
     * 4.4 (API 19) and later pick files through the document UI.
     */
    public static boolean isKitKatOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }
}
