/*
 * Base for the app tests: it builds a folder of small JPEG pictures, starts the wallpaper server
 * on it and makes that server the HTTP proxy. Helpers launch HomeActivity as the launcher does,
 * follow a tap to the activity it starts, check which queries the server saw, check two-page
 * paging on a grid and answer media store queries with fixed rows. waitFor drives Robolectric's
 * main looper while background threads run. stopServer tears down the server, the ImageLoader
 * singleton and the app's picture folder after each test.
 */
package com.elrarix.image;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.elrarix.image.mei.FragmentGroupActivity;
import com.elrarix.image.mei.HomeActivity;
import com.elrarix.image.mei.utils.FileUtils;

import com.nostra13.universalimageloader.core.ImageLoader;

import org.junit.After;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import server.WallpaperServer;

/**
 * Runs the app against the wallpaper-server stand-in, reached as the JVM's HTTP proxy.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    protected WallpaperServer server;

    /** Starts the stand-in on a folder with `count` pictures in each named category. */
    protected void startServer(int count, String... categories) throws IOException {
        // TemporaryFolder.newFolder fails if the folder already exists, so startServer can run
        // only once per test.
        File root = folder.newFolder("pictures");
        for (int c = 0; c < categories.length; c++) {
            File dir = new File(root, categories[c]);
            dir.mkdir();
            for (int i = 0; i < count; i++) {
                // Two-digit names: picture 0 is 00.jpg and picture 12 is 12.jpg.
                File file = new File(dir, String.format("%02d.jpg", i));
                writePicture(file, 40, 60);
                // Gives distinct fixed times ordered by category, then by index: category 0
                // picture 2 gets 1_000_000_000_002 and category 1 picture 0 gets
                // 1_000_000_001_000; this order holds while count stays under 1000.
                file.setLastModified(1_000_000_000_000L + c * 1000 + i);
            }
        }
        server = WallpaperServer.start(root);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
    }

    /** The proxy settings stay: a late request then fails here instead of leaving the machine. */
    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
        // ImageLoader is a process-wide singleton, so it is torn down here rather than carried
        // into the next test.
        ImageLoader.getInstance().destroy();
        // The app's folder is fixed when FileUtils loads, so it outlives a test.
        File[] own = new File(FileUtils.IMAGE_FULL_PATH).listFiles();
        // listFiles gives null when the folder is missing or is a plain file; only plain files are
        // removed, so a non-empty subfolder stays.
        for (int i = 0; own != null && i < own.length; i++) {
            own[i].delete();
        }
    }

    protected HomeActivity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    /** Taps a home menu item and opens the section it starts. */
    protected FragmentGroupActivity openFromHome(int item) {
        return open(FragmentGroupActivity.class, launch(), item);
    }

    /** Taps the view and opens the activity that the tap starts. */
    protected static <T extends Activity> T open(Class<T> type, Activity from, int viewId) {
        from.findViewById(viewId).performClick();
        return open(type, from);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so successive calls walk the started
     * activities in order.
     */
    protected static <T extends Activity> T open(Class<T> type, Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected boolean asked(String query) {
        for (String served : server.queries) {
            // A substring match over every recorded query, so "&p=2" also matches a query
            // containing "&p=20".
            if (served.contains(query)) {
                return true;
            }
        }
        return false;
    }

    /**
     * For a grid over PAGE_SIZE + 1 pictures: page 1 shows, scrolling to its end loads page 2,
     * and page 2, the last, stops the paging.
     */
    protected void assertPaging(final RecyclerView grid, String action) throws InterruptedException {
        // Page 1 holds exactly PAGE_SIZE items, and nothing has asked for page 2 yet.
        waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == WallpaperServer.PAGE_SIZE);
        assertFalse(asked(action + "&p=2"));
        // Bringing the last item of page 1 into view must trigger page 2, which holds the one
        // remaining picture, for PAGE_SIZE + 1 items.
        grid.scrollToPosition(WallpaperServer.PAGE_SIZE - 1);
        waitFor(() -> grid.getAdapter().getItemCount() == WallpaperServer.PAGE_SIZE + 1);
        grid.scrollToPosition(WallpaperServer.PAGE_SIZE);
        // Each waitFor(() -> true) is a single idle pass of the main looper; the sleep between the
        // two passes gives the background threads time to send a page 3 request if the adapter had
        // asked for one.
        waitFor(() -> true);
        Thread.sleep(200);
        waitFor(() -> true);
        assertFalse(asked(action + "&p=3"));
    }

    /** Serves the given rows (_data, _display_name, _size) as the media store's pictures. */
    protected static void mediaStore(final Object[]... rows) {
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                MatrixCursor cursor = new MatrixCursor(new String[]{"_data", "_display_name", "_size"});
                for (Object[] row : rows) {
                    cursor.addRow(row);
                }
                return cursor;
            }

            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public String getType(Uri uri) {
                return null;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
    }

    public static void writePicture(File file, int width, int height) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        // One red pixel in the corner of an otherwise black image; JPEG compression may shift the
        // stored colour.
        image.setRGB(0, 0, 0xFF0000);
        ImageIO.write(image, "jpg", file);
    }

    /** Runs the main looper until the condition holds, while the app's background work goes on. */
    public static void waitFor(BooleanSupplier condition) {
        // Fails with an AssertionError after 15 seconds of wall time.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            // Runs every task already posted to the main looper, HttpUtils callbacks included,
            // before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
