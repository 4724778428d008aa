/*
 * Base fragment that passes its arguments bundle to an overridable hook during onCreate, inflates
 * a subclass-chosen layout, and after the host activity is created hands that view to the subclass
 * for setup. It also builds intents that carry a Serializable bean to the list and detail screens
 * under shared extra keys.
 */
package com.elrarix.image.xiaowu.ui.support;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elrarix.image.xiaowu.ui.DetailActivity;
import com.elrarix.image.xiaowu.ui.ListActivity;

import java.io.Serializable;

public abstract class SupportFragment extends Fragment {

    /**
     * Extra keys written by the start methods below; the special flag goes only with the list
     * intent.
     */
    public final static String ARG_ACTIVITY_BEAN = "arg_activity_bean";
    public final static String ARG_ACTIVITY_IMG = "arg_activity_img";
    public final static String ARG_ACTIVITY_BEAN_SPECIAL = "arg_activity_bean_special";

    public static final String SHARED_NAME = "image_show";
    public static final String SHARED_LAST_UPDATE = "last_update";

    protected FragmentUtils utils;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read here, before any view exists, so initializeArgs gets null when no
        // arguments bundle was set.
        initializeArgs(getArguments());
    }

    /**
     * 初始化参数
     *
     * @param argument argument
     */
    protected void initializeArgs(Bundle argument) {

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view;
        // Inflates only when the fragment has no view yet, and with attachToRoot false, because
        // the returned view is attached to the container by the fragment framework, not here.
        if (getView() == null) {
            view = inflater.inflate(getContentLayout(), container, false);
        } else {
            view = getView();
        }
        return view;
    }

    protected abstract int getContentLayout();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onCreateView has already run by this point, so the layout from getContentLayout is what
        // subclasses receive.
        initializeView(getView());
    }

    protected abstract void initializeView(View layout);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SupportActivity) {
        }
    }

    /**
     * 点击回退按钮
     *
     * @return bool
     */
    protected boolean onBackPressed() {
        return false;
    }

    public void startListActivity(Context context, Serializable bean, boolean isSpecial) {
        // The context only names the target component; the launch itself goes through the
        // fragment's startActivity.
        Intent intent = new Intent(context, ListActivity.class);
        intent.putExtra(ARG_ACTIVITY_BEAN, bean);
        intent.putExtra(ARG_ACTIVITY_BEAN_SPECIAL, isSpecial);
        startActivity(intent);
    }

    public void startDetailActivity(Context context, Serializable bean) {
        Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra(ARG_ACTIVITY_IMG, bean);
        startActivity(intent);
    }
}
