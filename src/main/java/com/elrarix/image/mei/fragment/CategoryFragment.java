/*
 * Adds an ad below the dashboard view built by the parent and releases the ad manager when that
 * view is destroyed.
 */
package com.elrarix.image.mei.fragment;

import android.view.View;
import android.widget.LinearLayout;

import com.elrarix.image.mei.application.MyApplication;
import com.elrarix.image.xiaowu.ad.AdManage;
import com.elrarix.image.xiaowu.ui.fragment.DashboardFragment;
import com.elrarix.image.xiaowu.utils.Utils;

/**
 * 美女分类
 */

public class CategoryFragment extends DashboardFragment {
    private AdManage adManage = new AdManage();

    @Override
    protected void initializeView(View view) {
        super.initializeView(view);

        showAd(linearAd);
    }

    /**
     * Shows an ad only if all three hold: the container exists, the application's ad flag is on,
     * and the network is connected.
     */
    public void showAd(LinearLayout linearAd) {
        if (linearAd != null) {
            if (MyApplication.getInstance().isShowAd()) {
                if (Utils.isNetworkConnected(getActivity())) {
                    adManage.show(linearAd, getActivity());
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ad manager after the parent has torn down the view.
        adManage.des();
    }
}
