/*
 * Binding for home_fragment that keeps its tab layout and view pager, looked up by id after the
 * root's tag is checked.
 */
package com.elrarix.image.mei.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.elrarix.image.mei.R;

public class HomeFragmentBinding extends BaseBinding {
    public final TabLayout mTabLayout;
    public final ViewPager mViewPager;

    HomeFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "layout/home_fragment_0");
        // Either field is null when its id is missing from the layout, and a cast fails if the
        // view there has another type.
        mTabLayout = (TabLayout) root.findViewById(R.id.mTabLayout);
        mViewPager = (ViewPager) root.findViewById(R.id.mViewPager);
    }

    public static HomeFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        return new HomeFragmentBinding(bindingComponent, view);
    }
}
