/*
 * Shared base of the picture grids: it puts a three-column RecyclerView with a DetailAdapter into
 * the fragment_image_grid layout and asks for page 1 once the view is set up. Subclasses implement
 * loadPage against their own presenter. The presenter's answers come back through
 * loadDataComplete, setPageNumber and loadComplete, which only forward to the adapter.
 */
package com.elrarix.image.xiaowu.ui.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.elrarix.image.xiaowu.R;
import com.elrarix.image.xiaowu.adapter.CommonAdapter;
import com.elrarix.image.xiaowu.adapter.DetailAdapter;
import com.elrarix.image.xiaowu.model.Detail;

import java.util.List;

/**
 * A grid of pictures loaded page by page; a tap opens the picture's detail.
 */
public abstract class ImageGridFragment extends BaseFragment implements DetailAdapter.OnLoadPageListener {

    private DetailAdapter adapter;

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_image_grid;
    }

    @Override
    protected void initializeView(View view) {
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.fragment_image_grid_table);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new DetailAdapter(this);
        adapter.setOnItemClickListener(itemClickListener);
        recyclerView.setAdapter(adapter);
        loadPage(1);
    }

    /**
     * adapter is assigned in initializeView, so these three forwarders throw NullPointerException
     * if they are called before the view is built.
     */
    public void loadDataComplete(List<Detail> list) {
        adapter.addAll(list);
    }

    public void loadComplete() {
        adapter.loadComplete();
    }

    public void setPageNumber(int pageNumber) {
        adapter.setPageNumber(pageNumber);
    }

    /**
     * Protected so that subclasses reuse the same tap behaviour, as HomeFragment does for its
     * banner.
     */
    protected CommonAdapter.OnItemClickListener<Detail> itemClickListener = new CommonAdapter.OnItemClickListener<Detail>() {
        @Override
        public void onItemClick(ViewGroup parent, View view, int position, Detail detail) {
            startDetailActivity(getContext(), detail);
        }
    };
}
