/*
 * Checks the home screen. Each menu item opens FragmentGroupActivity with its title and fragment,
 * item4 starts the camera for a result, and exit finishes the screen. The splash refresh runs on
 * the first launch but not on a second launch right after it. The ad banner fills linearAd only
 * while a network is connected.
 */
package com.elrarix.image.mei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrarix.image.AppTestBase;
import com.elrarix.image.mei.fragment.CategoryFragment;
import com.elrarix.image.mei.fragment.HomeFragment;
import com.elrarix.image.xiaowu.ui.fragment.SpecialFragment;
import com.qq.e.ads.banner.BannerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

public class HomeActivityTest extends AppTestBase {

    @Test
    public void menuItemsOpenTheirSections() throws Exception {
        startServer(2, "风景");
        HomeActivity home = launch();
        ShadowActivity shadow = shadowOf(home);
        int[] items = {R.id.item1, R.id.item2, R.id.item3, R.id.item5};
        String[] titles = {"分类", "推荐", "专题", "我的"};
        // Two different HomeFragment classes: 推荐 uses the xiaowu one, written out in full, and 我的
        // uses the imported one from the mei package.
        Class<?>[] fragments = {CategoryFragment.class, com.elrarix.image.xiaowu.ui.fragment.HomeFragment.class,
                SpecialFragment.class, HomeFragment.class};
        for (int i = 0; i < items.length; i++) {
            home.findViewById(items[i]).performClick();
            // Each tap's intent is taken from the queue before the next tap.
            Intent intent = shadow.getNextStartedActivity();
            FragmentGroupActivity group = Robolectric.buildActivity(FragmentGroupActivity.class, intent).setup().get();
            assertEquals(titles[i], ((TextView) group.findViewById(R.id.tvListInfo)).getText().toString());
            assertEquals(fragments[i], group.getSupportFragmentManager().findFragmentById(R.id.mfragment).getClass());
        }
        home.findViewById(R.id.item4).performClick();
        ShadowActivity.IntentForResult camera = shadow.getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        assertEquals(1, camera.requestCode);
        home.findViewById(R.id.exit).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void splashRefreshRunsAtMostOnceADay() throws Exception {
        startServer(2, "风景");
        final HomeActivity home = launch();
        final SharedPreferences preferences = home.readSharedPreferences();
        // Blocks until last_update exists; the stored time must then be less than 60 seconds old,
        // and the server must have seen exactly one query.
        waitFor(() -> preferences.contains("last_update"));
        assertTrue(System.currentTimeMillis() - preferences.getLong("last_update", 0) < 60000);
        assertEquals(1, server.queries.size());
        launch();
        // Leaves time for a request from the second launch to reach the server; the count staying
        // at 1 shows that no refresh was asked for.
        Thread.sleep(200);
        assertEquals(1, server.queries.size());
    }

    @Test
    public void bannerShowsInTheAdContainerOnlyOnline() throws Exception {
        startServer(1, "风景");
        LinearLayout linearAd = (LinearLayout) launch().findViewById(R.id.linearAd);
        assertTrue(linearAd.getChildAt(0) instanceof BannerView);
        ConnectivityManager manager = (ConnectivityManager) linearAd.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network Utils.isNetworkConnected returns false, so the next launch leaves
        // linearAd empty.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertEquals(0, ((LinearLayout) launch().findViewById(R.id.linearAd)).getChildCount());
    }
}
