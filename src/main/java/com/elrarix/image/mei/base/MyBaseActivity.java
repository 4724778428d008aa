/*
 * Base activity for the mei screens that adds a way to read the app's default shared preferences
 * on top of BaseActivity.
 */
package com.elrarix.image.mei.base;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.elrarix.image.xiaowu.ui.BaseActivity;

/**
 * Base of the mei screens. It shares showAd with the xiaowu screens.
 */
public class MyBaseActivity extends BaseActivity {

    /**
     * The app's default preferences, unless a screen keeps its own file.
     */
    public SharedPreferences readSharedPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(this);
    }
}
