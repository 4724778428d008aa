/*
 * Binding for fragment_group_activity that keeps no views; creating it only checks the root's tag
 * and throws when the root comes from another layout.
 */
package com.elrarix.image.mei.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class FragmentGroupActivityBinding extends BaseBinding {
    FragmentGroupActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "layout/fragment_group_activity_0");
    }

    public static FragmentGroupActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        return new FragmentGroupActivityBinding(bindingComponent, view);
    }
}
