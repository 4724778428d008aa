package com.elrarix.image.xiaowu.connector;

/**
 *  基础接口
 */
public interface BaseConnector {

    /**
     *  页面显示错误
     */
    void showError(String message, Exception e);
}
