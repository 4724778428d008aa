/*
 * Downloads one picture, decodes it, scales it to the screen's width and writes it as a JPEG into
 * the app's pictures folder. A failure to download, decode or save goes to the connector's
 * showError with its own message, and success shows a toast with the saved path.
 */
package com.elrarix.image.xiaowu.presenter.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.Toast;

import com.elrarix.image.mei.utils.FileUtils;
import com.elrarix.image.xiaowu.connector.DetailConnector;
import com.elrarix.image.xiaowu.presenter.DetailPresenter;
import com.elrarix.image.xiaowu.utils.HttpUtils;

/**
 * Saves a picture, scaled to the screen's width, in the app's pictures folder.
 */
public class DetailPresenterImpl implements DetailPresenter {
    private Context context;
    private DetailConnector connector;

    public DetailPresenterImpl(Context context, DetailConnector connector) {
        this.context = context;
        this.connector = connector;
    }

    @Override
    public void downloadImage(final int screenWidth, String imagePath) {
        HttpUtils.getInstance().get(imagePath, new HttpUtils.Callback() {
            @Override
            public void onSuccess(byte[] data) {
                // Bytes that are not an image decode to null.
                Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                if (bitmap == null) {
                    connector.showError("图片无法读取", null);
                    return;
                }
                // Keeps the aspect ratio: a 1000×1500 picture at screen width 720 gets a height of
                // 1500*720/1000 = 1080, and a wide, short picture whose height would round to 0
                // gets 1.
                int height = Math.max(1, bitmap.getHeight() * screenWidth / bitmap.getWidth());
                String path = FileUtils.saveBitmap(Bitmap.createScaledBitmap(bitmap, screenWidth, height, true),
                        FileUtils.IMAGE_FULL_PATH, System.currentTimeMillis() + ".jpg");
                if (path == null) {
                    connector.showError("保存失败", null);
                } else {
                    Toast.makeText(context, "已保存到 " + path, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Exception e) {
                connector.showError("下载失败", e);
            }
        });
    }
}
