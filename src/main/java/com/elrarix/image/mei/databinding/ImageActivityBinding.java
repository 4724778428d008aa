/*
 * Binding for image_activity that keeps no views; creating it only checks the root's tag and
 * throws on a mismatch.
 */
package com.elrarix.image.mei.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;

public class ImageActivityBinding extends BaseBinding {
    ImageActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "layout/image_activity_0");
    }

    public static ImageActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        return new ImageActivityBinding(bindingComponent, view);
    }
}
