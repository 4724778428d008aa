/*
 * The recommended-pictures grid with a horizontal banner row above it, both fed by
 * HomePresenterImpl. loadPage needs the presenter, so it is made in onCreate, ahead of the
 * fragment's view. The presenter delivers the banner's items through initializeBanner and the
 * grid's pages through the methods inherited from ImageGridFragment.
 */
package com.elrarix.image.xiaowu.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elrarix.image.xiaowu.R;
import com.elrarix.image.xiaowu.adapter.DetailAdapter;
import com.elrarix.image.xiaowu.connector.HomeConnector;
import com.elrarix.image.xiaowu.model.Detail;
import com.elrarix.image.xiaowu.presenter.HomePresenter;
import com.elrarix.image.xiaowu.presenter.impl.HomePresenterImpl;

import java.util.List;

/**
 * 图片首页: a banner over the recommended pictures.
 */
public class HomeFragment extends ImageGridFragment implements HomeConnector {

    private HomePresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new HomePresenterImpl(getContext(), this);
    }

    @Override
    public void loadPage(int page) {
        presenter.loadData(page);
    }

    @Override
    public void initializeBanner(List<Detail> list) {
        // getView() is non-null only while the fragment has a view, so this must run after the
        // view is created; the banner becomes visible only once it holds its items.
        RecyclerView banner = (RecyclerView) getView().findViewById(R.id.fragment_image_grid_banner);
        banner.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        // No page number is ever set on the banner, so it never asks for a page.
        DetailAdapter adapter = new DetailAdapter(null);
        adapter.addAll(list);
        adapter.setOnItemClickListener(itemClickListener);
        banner.setAdapter(adapter);
        banner.setVisibility(View.VISIBLE);
    }
}
