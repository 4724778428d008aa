/*
 * Binding for category_fragment: it keeps no views, so creating it only checks that the root
 * carries the expected tag.
 */
package com.elrarix.image.mei.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class CategoryFragmentBinding extends BaseBinding {
    CategoryFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "layout/category_fragment_0");
    }

    public static CategoryFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        return new CategoryFragmentBinding(bindingComponent, view);
    }
}
