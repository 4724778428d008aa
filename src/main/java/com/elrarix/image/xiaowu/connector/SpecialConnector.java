/*
 * View callbacks for the illustration page, mirroring ListConnector's three methods.
 */
package com.elrarix.image.xiaowu.connector;

import com.elrarix.image.xiaowu.model.Detail;

import java.util.List;

/**
 * 插画页面接口
 */

public interface SpecialConnector extends BaseConnector {

    void loadDataComplete(List<Detail> list);

    void loadComplete();

    void setPageNumber(int pageNumber);
}
