package com.elrarix.image.xiaowu.presenter;

/**
 *  分类列表 业务逻辑接口
 */
public interface DashboardPresenter {

    /**
     * 加载分类数据
     */
    void loadData();
}
