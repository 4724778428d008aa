/*
 * A home image page that lists only the pictures inside IMAGE_FULL_PATH. It loads them once the
 * view exists and loads them again whenever updateMeiPaiDirectory is called.
 */
package com.elrarix.image.mei.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.elrarix.image.mei.utils.FileUtils;

/**
 * Second home page: the pictures in the app's own folder.
 */
public class DisposeImageFragment extends HomeImageFragment {

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        updateMeiPaiDirectory();
    }

    /**
     * Lists the folder again.
     */
    public void updateMeiPaiDirectory() {
        // getSDCardPathImage is given the folder to list, while LocalImageFragment passes the same
        // path to getSDCardImage.
        setAdapter(getDbManage().getSDCardPathImage(FileUtils.IMAGE_FULL_PATH));
    }
}
