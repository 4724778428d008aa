package com.elrarix.image.xiaowu.presenter;

/**
 *  图片详情 业务逻辑接口
 */
public interface DetailPresenter {

    /**
     *  下载图片
     */
    void downloadImage(int screenWidth, String imagePath);
}
