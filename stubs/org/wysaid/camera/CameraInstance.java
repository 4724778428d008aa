package org.wysaid.camera;

/**
 * Stand-in for the camera library's camera device holder: no camera can be opened here, so
 * there is nothing to stop.
 */
public class CameraInstance {
    private static CameraInstance instance;

    public static synchronized CameraInstance getInstance() {
        if (instance == null) {
            instance = new CameraInstance();
        }
        return instance;
    }

    public void stopCamera() {
    }
}
