package com.elrarix.image.xiaowu.connector;

/**
 * 设置启动页接口
 */
public interface SplashConnector {

    /**
     * 广告加载完毕
     * @param isJump
     */
    void loadComplete(boolean isJump);
}
