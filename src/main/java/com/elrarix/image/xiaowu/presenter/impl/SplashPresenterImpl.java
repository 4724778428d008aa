/*
 * Asks the server for the splash record, has ImageLoader fetch the picture that record names, and
 * reports the outcome to an optional SplashConnector. The HTTP reply reaches onSuccess as a JSON
 * object, and its image URL goes to ImageLoader with the default display options and no view
 * attached. Only a finished picture load writes the current time into the caller's
 * SharedPreferences and reports true. A failed request or a failed picture load reports false and
 * leaves the stored time as it was.
 */
package com.elrarix.image.xiaowu.presenter.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.view.View;

import com.elrarix.image.mei.utils.DisplayImageOptionsUtils;
import com.elrarix.image.xiaowu.configs.Configs;
import com.elrarix.image.xiaowu.connector.SplashConnector;
import com.elrarix.image.xiaowu.presenter.SplashPresenter;
import com.elrarix.image.xiaowu.ui.support.SupportFragment;
import com.elrarix.image.xiaowu.utils.HttpUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the splash picture into the image loader's cache and records when that was done.
 */
public class SplashPresenterImpl implements SplashPresenter {
    /**
     * Null when the caller set no listener; loadComplete checks it before every call.
     */
    private SplashConnector connector;

    public SplashPresenterImpl(Context context, SplashConnector connector) {
        this.connector = connector;
    }

    @Override
    public void startLoading(final SharedPreferences sp) {
        HttpUtils.getInstance().get(Configs.SERVER + "?a=splash", new JsonCallback(null) {
            @Override
            protected void onSuccess(JSONObject json) throws JSONException {
                // JSONObject.getString throws JSONException when the reply has no image key, so
                // neither listener method below runs in that case.
                ImageLoader.getInstance().loadImage(json.getString("image"), DisplayImageOptionsUtils.defOptions(),
                        new SimpleImageLoadingListener() {
                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                                // Written only once the picture itself has loaded; apply() changes
                                // the in-memory preferences at once and writes to disk in the
                                // background.
                                sp.edit().putLong(SupportFragment.SHARED_LAST_UPDATE, System.currentTimeMillis()).apply();
                                loadComplete(true);
                            }

                            @Override
                            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                                loadComplete(false);
                            }
                        });
            }

            @Override
            public void onFailure(Exception e) {
                loadComplete(false);
            }
        });
    }

    private void loadComplete(boolean isJump) {
        if (connector != null) {
            connector.loadComplete(isJump);
        }
    }
}
