/*
 * Provides an abstract fragment base for shared UI handling that implements the connector
 * callbacks and offers toolbar setup helpers to subclasses. The resource-id toolbar overload
 * resolves its string and hands it to the text overload.
 */
package com.elrarix.image.xiaowu.ui.fragment;

import android.content.Context;
import android.support.annotation.StringRes;
import android.view.View;

import com.elrarix.image.xiaowu.connector.BaseConnector;
import com.elrarix.image.xiaowu.ui.BaseActivity;
import com.elrarix.image.xiaowu.ui.support.SupportFragment;

/**
 * 描述：用户处理共用的UI操作
 */
public abstract class BaseFragment extends SupportFragment implements BaseConnector {

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
        }
    }

    /**
     * Turns the string resource into text with getString so that both overloads end up in the same
     * text-based setup.
     */
    protected void initializeToolbar(@StringRes int res, boolean isReturn) {
        initializeToolbar(getString(res), isReturn);
    }

    protected void initializeToolbar(String title, boolean isReturn) {

    }

    @Override
    public void showError(String msg, Exception e) {

    }

    /**
     * Ties the root view's visibility to the menu flag: passing false sets the view to GONE and
     * true sets it to VISIBLE. The null check skips this when no view exists yet or it has been
     * destroyed.
     */
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        if (getView() != null) {
            getView().setVisibility(menuVisible ? View.VISIBLE : View.GONE);
        }
    }

}
