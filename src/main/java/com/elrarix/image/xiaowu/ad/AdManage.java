/*
 * Creates a Tencent banner ad inside a given container and later releases it, so show must run
 * before des has anything to destroy.
 */
package com.elrarix.image.xiaowu.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.qq.e.ads.banner.ADSize;
import com.qq.e.ads.banner.BannerView;

/**
 * 腾讯广告统一管理类
 * 主要管理广告的加载
 *         呈现
 *         和销毁
 */

public class AdManage {
    private BannerView bv;

    //销毁广告
    public void des(){
        // The null check makes des a no-op when show was never called.
        if (bv != null){
            bv.destroy();
        }
    }

    public void show(ViewGroup view, Activity activity){
        bv = new BannerView(activity,
                ADSize.BANNER,
                "YOUR_AD_APP_ID",
                "YOUR_AD_BANNER_ID");
        view.addView(bv);
        bv.setRefresh(5);
        bv.loadAD();
    }

}
