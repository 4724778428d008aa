package com.elrarix.image.xiaowu.presenter;

/**
 *  分类页面 业务逻辑接口
 */
public interface ListPresenter {

    /** 加载图片数据
     * @param category
     * @param page
     */
    void loadData(String category, int page);
    
}
