/*
 * An adapter for Detail pictures that starts empty, appends pages with addAll and asks its
 * listener for the next page when the last item is bound.
 */
package com.elrarix.image.xiaowu.adapter;

import android.view.View;
import android.widget.ImageView;

import com.elrarix.image.xiaowu.R;
import com.elrarix.image.xiaowu.model.Detail;
import com.elrarix.image.xiaowu.utils.ImageLoaderUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A grid of pictures that asks for the next page when its last item is shown, until
 * loadComplete. The screen asks for page 1 itself.
 */
public class DetailAdapter extends CommonAdapter<Detail> {

    public interface OnLoadPageListener {
        void loadPage(int page);
    }

    private OnLoadPageListener onLoadPageListener;
    /** The last page loaded. */
    private int pageNumber = 0;
    /** The last page asked for; it differs from pageNumber while a page is on its way. */
    private int requestedPage = 1;
    private boolean complete = false;

    public DetailAdapter(OnLoadPageListener onLoadPageListener) {
        // The list must be growable so that addAll can append; a list passed through update must
        // be growable too.
        super(R.layout.item_detail, new ArrayList<Detail>());
        this.onLoadPageListener = onLoadPageListener;
    }

    public void addAll(List<Detail> list) {
        datas.addAll(list);
        notifyDataSetChanged();
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void loadComplete() {
        complete = true;
    }

    @Override
    protected void convert(View view, Detail detail) {
        ImageLoaderUtils.getInstance().displayImage(detail.getOriginal(), (ImageView) view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // A request goes out only when the last page asked for has arrived. For example, after
        // setPageNumber(1), binding the last item asks for page 2, and no further request goes out
        // until setPageNumber(2).
        if (position == getItemCount() - 1 && !complete && requestedPage == pageNumber) {
            requestedPage = pageNumber + 1;
            onLoadPageListener.loadPage(requestedPage);
        }
    }
}
