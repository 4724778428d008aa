/*
 * Binding for home_image_fragment that keeps its RecyclerView and the linearAd container, both
 * found by id after the root's tag is checked.
 */
package com.elrarix.image.mei.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import com.elrarix.image.mei.R;

public class HomeImageFragmentBinding extends BaseBinding {
    public final RecyclerView mRecyclerView;
    public final LinearLayout linearAd;

    HomeImageFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "layout/home_image_fragment_0");
        mRecyclerView = (RecyclerView) root.findViewById(R.id.mRecyclerView);
        // Null if the layout lacks this id; BaseFragment.showAd accepts null and then shows
        // nothing.
        linearAd = (LinearLayout) root.findViewById(R.id.linearAd);
    }

    public static HomeImageFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        return new HomeImageFragmentBinding(bindingComponent, view);
    }
}
