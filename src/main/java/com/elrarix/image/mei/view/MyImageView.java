/*
 * An ImageView whose only addition is stop, which clears any animation set on the view.
 */
package com.elrarix.image.mei.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The home screen's background picture.
 */
public class MyImageView extends ImageView {

    /**
     * This two-argument constructor is the one used when the view is inflated from XML.
     */
    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stops any animation of the background.
     */
    public void stop() {
        clearAnimation();
    }
}
