/*
 * Splash-screen presenter contract whose single method starts loading with given
 * SharedPreferences.
 */
package com.elrarix.image.xiaowu.presenter;

import android.content.SharedPreferences;

/**
 * 开屏页 业务逻辑接口
 */

public interface SplashPresenter {

    void startLoading(SharedPreferences sp);
}
