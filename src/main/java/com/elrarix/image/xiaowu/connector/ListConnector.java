/*
 * View callbacks for a category image page: delivered images, end of loading and current page
 * number.
 */
package com.elrarix.image.xiaowu.connector;

import com.elrarix.image.xiaowu.model.Detail;

import java.util.List;

/**
 * 分类页面接口
 */

public interface ListConnector extends BaseConnector {

    /**
     *  图片列表加载
     */
    void loadDataComplete(List<Detail> list);

    /**
     * Matches HomeConnector's loadComplete, which is documented as signalling no more data.
     */
    void loadComplete();

    /**
     * 设置当前加载页码
     * @param pageNumber
     */
    void setPageNumber(int pageNumber);

}
