/*
 * Shows a list of ImageEntity items as pictures, each loaded from its url through the shared image
 * loader into the item view.
 */
package com.elrarix.image.mei.adapter;

import android.view.View;
import android.widget.ImageView;

import com.elrarix.image.mei.R;
import com.elrarix.image.mei.entity.ImageEntity;
import com.elrarix.image.xiaowu.adapter.CommonAdapter;
import com.elrarix.image.xiaowu.utils.ImageLoaderUtils;

import java.util.List;

/**
 * The phone's pictures, one image each.
 */
public class ImageAdapter extends CommonAdapter<ImageEntity> {

    public ImageAdapter(List<ImageEntity> list) {
        super(R.layout.image_item, list);
    }

    @Override
    protected void convert(View view, ImageEntity entity) {
        // The whole item view is cast, so image_item must have an ImageView as its root.
        ImageLoaderUtils.getInstance().displayImage(entity.getUrl(), (ImageView) view);
    }
}
