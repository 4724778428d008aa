/*
 * Common base for the screens: each activity owns one AdManage, which showAd fills into the
 * layout's linearAd container and onDestroy releases, and showError reports a message as a short
 * toast.
 */
package com.elrarix.image.xiaowu.ui;

import android.widget.LinearLayout;
import android.widget.Toast;

import com.elrarix.image.mei.application.MyApplication;
import com.elrarix.image.xiaowu.R;
import com.elrarix.image.xiaowu.ad.AdManage;
import com.elrarix.image.xiaowu.ui.support.SupportActivity;
import com.elrarix.image.xiaowu.utils.Utils;

/**
 * 描述：用户处理共用的UI操作
 */
public abstract class BaseActivity extends SupportActivity {
    private AdManage adManage = new AdManage();

    /**
     * Puts a banner in the screen's linearAd when ads are enabled and the network is up.
     */
    public void showAd() {
        // Null on layouts without a linearAd view, and such screens get no banner; when the app's
        // ad switch is off or no network is connected, the container is also left empty.
        LinearLayout linearAd = (LinearLayout) findViewById(R.id.linearAd);
        if (linearAd != null) {
            if (MyApplication.getInstance().isShowAd()) {
                if (Utils.isNetworkConnected(this)) {
                    adManage.show(linearAd, this);
                }
            }
        }
    }

    public void showError(String message, Exception e) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        adManage.des();
    }
}
