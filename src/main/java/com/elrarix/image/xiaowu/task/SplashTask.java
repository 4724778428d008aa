/*
 * Runs one splash refresh per execute() call, each through a new SplashPresenterImpl that gets the
 * listener current at that moment and the app-private preferences file named by
 * SupportFragment.SHARED_NAME.
 */
package com.elrarix.image.xiaowu.task;

import android.content.Context;

import com.elrarix.image.xiaowu.connector.SplashConnector;
import com.elrarix.image.xiaowu.presenter.impl.SplashPresenterImpl;
import com.elrarix.image.xiaowu.ui.support.SupportFragment;

/**
 * Refreshes the splash picture from the server; the listener, if any, is told when it is done.
 */
public class SplashTask {
    private Context context;
    private SplashConnector listener;

    public SplashTask(Context context) {
        this.context = context;
    }

    /**
     * Must come before execute(), because the presenter keeps the listener it was built with.
     */
    public void setListener(SplashConnector listener) {
        this.listener = listener;
    }

    public void execute() {
        new SplashPresenterImpl(context, listener)
                .startLoading(context.getSharedPreferences(SupportFragment.SHARED_NAME, Context.MODE_PRIVATE));
    }
}
