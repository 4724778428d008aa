/*
 * A home image page filled once, when its view is created, from getSDCardImage with the app's
 * folder path; unlike DisposeImageFragment, it has no method to reload.
 */
package com.elrarix.image.mei.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.elrarix.image.mei.utils.FileUtils;

/**
 * First home page: the phone's pictures, except the app's own folder.
 */
public class LocalImageFragment extends HomeImageFragment {

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setAdapter(getDbManage().getSDCardImage(FileUtils.IMAGE_FULL_PATH));
    }
}
