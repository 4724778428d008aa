package com.elrarix.image.xiaowu.presenter;

/**
 *  图片首页 业务逻辑接口
 */
public interface HomePresenter {

    /**
     *  加载图片数据
     */
    void loadData(int page);
}
