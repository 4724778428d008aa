/*
 * The server becomes the proxy for plain HTTP requests made through Java's URL classes. The window
 * is measured and laid out by hand at a fixed 480 by 800, so the bitmap it is drawn into has the
 * same size. printTexts walks the view tree depth-first.
 */
package com.elrarix.image;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrarix.image.mei.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import server.WallpaperServer;

/**
 * The README's start, not a test: Robolectric is the host. It starts the wallpaper-server
 * stand-in on the folder -Dpictures names, launches HomeActivity as the launcher does, waits for
 * the splash refresh, prints the texts on the screen and saves it as target/home.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // The pictures property is required: without it getProperty gives null and the File
        // constructor throws NullPointerException.
        WallpaperServer server = WallpaperServer.start(new File(System.getProperty("pictures")));
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        final HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        AppTestBase.waitFor(() -> home.readSharedPreferences().contains("last_update"));
        View root = home.getWindow().getDecorView();
        // EXACTLY specs give the whole tree the same 480 by 800 the bitmap below uses, so the
        // drawing fills it edge to edge.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        printTexts(root);
        Bitmap screen = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(screen));
        // The target folder must already exist, or FileOutputStream throws FileNotFoundException;
        // PNG is lossless, so the quality value of 100 changes nothing.
        FileOutputStream out = new FileOutputStream("target/home.png");
        screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        out.close();
        System.out.println("screen saved as target/home.png");
        server.stop();
    }

    private static void printTexts(View view) {
        // A TextView is printed only when it and all its ancestors are visible; groups are
        // searched child by child, so texts come out in tree order.
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
