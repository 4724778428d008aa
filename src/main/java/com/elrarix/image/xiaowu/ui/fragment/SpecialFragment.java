/*
 * The illustration grid: ImageGridFragment's paging driven by a SpecialPresenterImpl that is
 * created in onCreate and loads each page by its number alone.
 */
package com.elrarix.image.xiaowu.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.elrarix.image.xiaowu.connector.SpecialConnector;
import com.elrarix.image.xiaowu.presenter.SpecialPresenter;
import com.elrarix.image.xiaowu.presenter.impl.SpecialPresenterImpl;

/**
 * 插画页面
 */
public class SpecialFragment extends ImageGridFragment implements SpecialConnector {

    private SpecialPresenter presenter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new SpecialPresenterImpl(getContext(), this);
    }

    @Override
    public void loadPage(int page) {
        // Unlike ListActivity there is no link here; the presenter is given only the page number.
        presenter.loadData(page);
    }
}
