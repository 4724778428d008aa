package com.elrarix.image.mei.adapter;

import android.view.View;
import android.widget.ImageView;

import com.elrarix.image.mei.R;
import com.elrarix.image.mei.entity.ImageEntity;
import com.elrarix.image.mei.utils.DisplayImageOptionsUtils;
import com.elrarix.image.xiaowu.adapter.CommonAdapter;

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
        DisplayImageOptionsUtils.loadImage((ImageView) view, entity.getUrl(), DisplayImageOptionsUtils.defOptions());
    }
}
