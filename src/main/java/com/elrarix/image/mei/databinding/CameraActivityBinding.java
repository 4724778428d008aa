/*
 * Holds the views of camera_activity, found by id, so the camera screen reaches them as fields
 * instead of searching the view tree itself. The base constructor checks the root's tag first, so
 * inflating a different layout fails before any lookup.
 */
package com.elrarix.image.mei.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.elrarix.image.mei.R;

import org.wysaid.view.CameraGLSurfaceView;

public class CameraActivityBinding extends BaseBinding {
    public final LinearLayout linear;
    public final CameraGLSurfaceView myGLSurfaceView;
    public final TextView takepicture;
    public final TextView imageSwitch;
    public final LinearLayout linearClose;
    public final TextView imageFilter;
    public final SeekBar mSeekBar;
    public final TextView imageGallery;
    public final RelativeLayout relativeNoneFilter;
    public final TextView imageBack;
    public final LinearLayout linearFilterItem;
    public final LinearLayout linearFilter;

    /**
     * Package-private, so outside code goes through bind. A lookup returns null when its id is
     * absent, and a cast throws ClassCastException when the view there has another class, so the
     * layout and these casts must change together.
     */
    CameraActivityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "layout/camera_activity_0");
        linear = (LinearLayout) root.findViewById(R.id.linear);
        myGLSurfaceView = (CameraGLSurfaceView) root.findViewById(R.id.myGLSurfaceView);
        takepicture = (TextView) root.findViewById(R.id.takepicture);
        imageSwitch = (TextView) root.findViewById(R.id.imageSwitch);
        linearClose = (LinearLayout) root.findViewById(R.id.linearClose);
        imageFilter = (TextView) root.findViewById(R.id.imageFilter);
        mSeekBar = (SeekBar) root.findViewById(R.id.mSeekBar);
        imageGallery = (TextView) root.findViewById(R.id.imageGallery);
        relativeNoneFilter = (RelativeLayout) root.findViewById(R.id.relativeNoneFilter);
        imageBack = (TextView) root.findViewById(R.id.imageBack);
        linearFilterItem = (LinearLayout) root.findViewById(R.id.linearFilterItem);
        linearFilter = (LinearLayout) root.findViewById(R.id.linearFilter);
    }

    /**
     * The component is only passed up to the base class, and nothing else here uses it.
     */
    public static CameraActivityBinding bind(View view, DataBindingComponent bindingComponent) {
        return new CameraActivityBinding(bindingComponent, view);
    }
}
