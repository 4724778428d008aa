package com.elrarix.image.xiaowu.configs;

/**
 * 配置的参数类
 */

public class Configs {
    /**
     * 壁纸服务器
     */
    public static final String SERVER = "http://api.lovebizhi.com/android_v3.php";
    /**
     * 腾讯广告APP ID
     */
    public static final String AD_APPID = "YOUR_AD_APP_ID";
    /**
     * 腾讯广告普通条幅banner ID
     */
    public static final String AD_BANNERID = "YOUR_AD_BANNER_ID";
    /**
     * 腾讯广告启屏 ID
     */
    public static final String AD_OPEN_SCREEN_ID = "YOUR_AD_OPEN_SCREEN_ID";
    /**
     * 腾讯广告插屏 ID
     */
    public static final String AD_INSERTID = "YOUR_AD_INSERT_ID";
}
