package com.elrarix.image.xiaowu.connector;

import com.elrarix.image.xiaowu.model.Dashboard;

import java.util.List;

/**
 *  分类列表接口
 */
public interface DashboardConnector extends BaseConnector{
	
    /**
     *  分类列表加载完毕
     */
	public void loadDataComplete(List<Dashboard> list);
}
