/*
 * Base for the grid pages of images. Once the view exists, it sets up a two-column vertical
 * staggered grid, creates a DBManage on the activity and shows an ad. Subclasses read images
 * through getDbManage and hand them to setAdapter.
 */
package com.elrarix.image.mei.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.elrarix.image.mei.R;
import com.elrarix.image.mei.adapter.ImageAdapter;
import com.elrarix.image.mei.databinding.HomeImageFragmentBinding;
import com.elrarix.image.mei.db.DBManage;
import com.elrarix.image.mei.entity.ImageEntity;

import java.util.List;

public abstract class HomeImageFragment extends BaseFragment<HomeImageFragmentBinding> {

    private DBManage dbManage = null;
    private ImageAdapter adapter = null;

    @Override
    public int getLayoutId() {
        return R.layout.home_image_fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created here, so getDbManage returns null before onViewCreated.
        dbManage = new DBManage(getActivity());
        getBinding().mRecyclerView.setHasFixedSize(true);
        getBinding().mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        showAd(getBinding().linearAd);
    }

    public ImageAdapter getAdapter() {
        return adapter;
    }

    /**
     * Each call builds a new adapter and replaces the previous one; getAdapter returns null until
     * the first call.
     */
    public void setAdapter(List<ImageEntity> list) {
        adapter = new ImageAdapter(list);
        getBinding().mRecyclerView.setAdapter(adapter);
    }

    public DBManage getDbManage() {
        return dbManage;
    }
}
