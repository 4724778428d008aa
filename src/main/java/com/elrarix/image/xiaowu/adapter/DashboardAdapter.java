/*
 * An adapter for Dashboard items that writes each name into item_dashboard_name and loads its
 * cover picture into item_dashboard_cover.
 */
package com.elrarix.image.xiaowu.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrarix.image.xiaowu.R;
import com.elrarix.image.xiaowu.model.Dashboard;
import com.elrarix.image.xiaowu.utils.ImageLoaderUtils;

import java.util.List;

/**
 * 分类: a cover and a name each.
 */
public class DashboardAdapter extends CommonAdapter<Dashboard> {

    public DashboardAdapter(Context context, List<Dashboard> datas) {
        super(R.layout.item_dashboard, datas);
    }

    @Override
    protected void convert(View view, Dashboard dashboard) {
        ((TextView) view.findViewById(R.id.item_dashboard_name)).setText(dashboard.getName());
        // Both views are looked up again on every bind, because the base ViewHolder keeps no
        // references.
        ImageLoaderUtils.getInstance().displayImage(dashboard.getCover(), (ImageView) view.findViewById(R.id.item_dashboard_cover));
    }
}
