/*
 * Checks the camera screen reached from home item4. Filter tiles feed the camera view's filter and
 * its intensity. Taking a picture saves one JPEG named by its save time, records it in the media
 * store and, one second later, closes the screen with a list-update broadcast. A save into a
 * blocked folder ends in a toast instead, and a gallery pick returns the chosen file's path as the
 * result.
 */
package com.elrarix.image.mei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.elrarix.image.AppTestBase;
import com.elrarix.image.mei.utils.FileUtils;
import com.elrarix.image.mei.utils.GpuImageUtils;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.wysaid.view.CameraGLSurfaceView;

import java.io.File;
import java.time.Duration;

public class CameraActivityTest extends AppTestBase {

    private CameraActivity openCamera() throws Exception {
        // A server with one picture in one category is started first; launch() then opens the home
        // screen, whose item4 starts the camera.
        startServer(1, "风景");
        return open(CameraActivity.class, launch(), R.id.item4);
    }

    private static void tapTile(CameraActivity camera, int index) {
        LinearLayout tiles = (LinearLayout) camera.findViewById(R.id.linearFilterItem);
        // The click goes to the tile's relativeFilter child, not to the tile itself.
        tiles.getChildAt(index).findViewById(R.id.relativeFilter).performClick();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void filtersReachTheCameraAndAPictureIsSaved() throws Exception {
        CameraActivity camera = openCamera();
        CameraGLSurfaceView view = (CameraGLSurfaceView) camera.findViewById(R.id.myGLSurfaceView);
        SeekBar seekBar = (SeekBar) camera.findViewById(R.id.mSeekBar);
        assertEquals(GpuImageUtils.effectConfigs.length, ((LinearLayout) camera.findViewById(R.id.linearFilterItem)).getChildCount());

        camera.findViewById(R.id.imageFilter).performClick();
        assertEquals(View.VISIBLE, camera.findViewById(R.id.linearFilter).getVisibility());
        tapTile(camera, 0);
        assertEquals(GpuImageUtils.effectConfigs[0], view.getFilterConfig());
        assertEquals(View.VISIBLE, seekBar.getVisibility());
        // Progress 40 gives intensity 0.4, so the intensity is the progress divided by 100.
        seekBar.setProgress(40);
        assertEquals(0.4f, view.getFilterIntensity(), 0.0001f);
        camera.findViewById(R.id.relativeNoneFilter).performClick();
        assertEquals("", view.getFilterConfig());
        assertEquals(View.GONE, seekBar.getVisibility());
        // Tile 3 is applied with the seek bar left hidden, and it is the filter the picture is
        // later taken with.
        tapTile(camera, 3);
        assertEquals(View.GONE, seekBar.getVisibility());
        camera.findViewById(R.id.linearClose).performClick();
        assertEquals(View.GONE, camera.findViewById(R.id.linearFilter).getVisibility());

        long before = System.currentTimeMillis();
        camera.findViewById(R.id.takepicture).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(GpuImageUtils.effectConfigs[3], view.getPictureConfig());
        // AppTestBase empties this folder after every test, so the new picture is the only file.
        File[] saved = new File(FileUtils.IMAGE_FULL_PATH).listFiles();
        assertEquals(1, saved.length);
        // The file name is the save time in milliseconds plus .jpg, and that time must fall inside
        // the window around the tap.
        long millis = Long.parseLong(saved[0].getName().replace(".jpg", ""));
        assertTrue(millis >= before && millis <= System.currentTimeMillis());
        ShadowContentResolver resolver = shadowOf(camera.getContentResolver());
        assertEquals(saved[0].getName(), resolver.getInsertStatements().get(0).getContentValues()
                .getAsString(MediaStore.Images.Media.DISPLAY_NAME));
        // Saving alone does not close the screen; the close comes after one second of looper time.
        assertFalse(camera.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(camera.isFinishing());
        Intent last = shadowOf(camera.getApplication()).getBroadcastIntents().get(
                shadowOf(camera.getApplication()).getBroadcastIntents().size() - 1);
        assertEquals("action.update.image.list", last.getAction());
    }

    @Test
    public void aFailedSaveClosesTheDialogAndStays() throws Exception {
        CameraActivity camera = openCamera();
        // A plain file takes the folder's path, so the picture cannot be written there; mkdirs
        // lets createNewFile succeed, and delete clears an empty folder left by an earlier test.
        new File(FileUtils.IMAGE_FULL_PATH).getParentFile().mkdirs();
        new File(FileUtils.IMAGE_FULL_PATH).delete();
        new File(FileUtils.IMAGE_FULL_PATH).createNewFile();
        try {
            camera.findViewById(R.id.takepicture).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertEquals("保存失败", ShadowToast.getTextOfLatestToast());
            assertFalse(camera.isFinishing());
        } finally {
            // Removed even when an assertion fails, so later tests can create the folder again.
            new File(FileUtils.IMAGE_FULL_PATH).delete();
        }
    }

    @Test
    public void aGalleryPickReturnsItsPath() throws Exception {
        // Every query of the media provider returns this row, so any picked URI resolves to
        // /sdcard/DCIM/picked.jpg.
        mediaStore(new Object[]{"/sdcard/DCIM/picked.jpg", "picked.jpg", 2048});
        CameraActivity camera = openCamera();
        ShadowActivity shadow = shadowOf(camera);
        camera.findViewById(R.id.imageGallery).performClick();
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());

        shadow.receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertFalse(camera.isFinishing());

        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picked));
        assertTrue(camera.isFinishing());
        // On success the screen finishes with result code 2 and the file path in the imagePath
        // extra.
        assertEquals(2, shadow.getResultCode());
        assertEquals("/sdcard/DCIM/picked.jpg", shadow.getResultIntent().getStringExtra("imagePath"));
    }
}
