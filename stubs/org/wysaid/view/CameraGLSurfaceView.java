package org.wysaid.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * Stand-in for the camera library's preview view, whose camera device and native GL filter
 * renderer cannot run here. It keeps the filter, intensity and picture size it is given, and
 * takePicture hands its callback a blank Bitmap of that size.
 */
public class CameraGLSurfaceView extends SurfaceView {

    public interface TakePictureCallback {
        void takePictureOK(Bitmap bmp);
    }

    private int pictureWidth;
    private int pictureHeight;
    private String filterConfig;
    private float filterIntensity = 1.0f;
    private String pictureConfig;

    public CameraGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void presetCameraForward(boolean forward) {
    }

    public void presetRecordingSize(int width, int height) {
    }

    public void setPictureSize(int width, int height, boolean isBigger) {
        pictureWidth = width;
        pictureHeight = height;
    }

    public void switchCamera() {
    }

    public void setFilterWithConfig(String config) {
        filterConfig = config;
    }

    public void setFilterIntensity(float intensity) {
        filterIntensity = intensity;
    }

    public void takePicture(TakePictureCallback callback, Camera.ShutterCallback shutterCallback,
                            String config, float intensity, boolean isFrontMirror) {
        pictureConfig = config;
        callback.takePictureOK(Bitmap.createBitmap(pictureWidth, pictureHeight, Bitmap.Config.ARGB_8888));
    }

    public void release(Runnable onReleased) {
        if (onReleased != null) {
            onReleased.run();
        }
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public String getFilterConfig() {
        return filterConfig;
    }

    public float getFilterIntensity() {
        return filterIntensity;
    }

    public String getPictureConfig() {
        return pictureConfig;
    }
}
