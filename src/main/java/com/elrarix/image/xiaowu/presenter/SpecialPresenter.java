/*
 * Presenter contract for the illustration page; loadData takes the page to fetch.
 */
package com.elrarix.image.xiaowu.presenter;

/**
 * 插画页面 业务逻辑接口
 */
public interface SpecialPresenter {

    void loadData(int page);
}
