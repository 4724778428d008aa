package com.elrarix.image.xiaowu.connector;

/**
 *  图片详情接口
 */
public interface DetailConnector extends BaseConnector {
}
