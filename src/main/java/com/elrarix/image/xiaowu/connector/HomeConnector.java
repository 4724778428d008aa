package com.elrarix.image.xiaowu.connector;

import com.elrarix.image.xiaowu.model.Detail;

import java.util.List;

/**
 *  图片首页
 */
public interface HomeConnector extends BaseConnector {

    /**
     *  图片列表加载
     */
    void loadDataComplete(List<Detail> list);

    /**
     *  没有更多数据
     */
    void loadComplete();

    /**
     *  初始化Banner
     */
    void initializeBanner(List<Detail> list);

    /**
     * 设置当前页面数量
     * @param pageNumber
     */
    void setPageNumber(int pageNumber);
}
