package com.elrarix.image.mei;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.webkit.WebView;

import com.elrarix.image.AppTestBase;
import com.elrarix.image.mei.fragment.DisposeImageFragment;
import com.elrarix.image.mei.fragment.HomeFragment;
import com.elrarix.image.mei.fragment.HomeImageFragment;
import com.elrarix.image.mei.fragment.LocalImageFragment;
import com.elrarix.image.mei.fragment.NetImageFragment;
import com.elrarix.image.mei.fragment.WebFragment;
import com.elrarix.image.mei.utils.FileUtils;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;

public class MineTest extends AppTestBase {

    private static <T extends Fragment> T page(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @Test
    public void tabsListThePhonesPicturesAndTheAppsOwn() throws Exception {
        startServer(1, "风景");
        String own = FileUtils.IMAGE_FULL_PATH;
        new File(own).mkdirs();
        writePicture(new File(own, "1.jpg"), 8, 8);
        writePicture(new File(own, "cover.png"), 8, 8);
        mediaStore(new Object[]{"/sdcard/DCIM/a.jpg", "a.jpg", 2048},
                new Object[]{own + "/1.jpg", "1.jpg", 2048},
                new Object[]{"/sdcard/DCIM/small.jpg", "small.jpg", 511},
                new Object[]{"/sdcard/DCIM/nameless.jpg", null, 2048},
                new Object[]{own + "/sub/b.jpg", "b.jpg", 512});
        FragmentGroupActivity group = openFromHome(R.id.item5);
        HomeFragment mine = (HomeFragment) group.getSupportFragmentManager().findFragmentById(R.id.mfragment);
        TabLayout tabs = (TabLayout) group.findViewById(R.id.mTabLayout);
        assertEquals(3, tabs.getTabCount());
        assertEquals("我的相片", tabs.getTabAt(1).getText().toString());

        FragmentManager pages = mine.getChildFragmentManager();
        LocalImageFragment local = page(pages, LocalImageFragment.class);
        assertEquals(2, local.getAdapter().getItemCount());
        DisposeImageFragment dispose = page(pages, DisposeImageFragment.class);
        assertEquals(1, dispose.getAdapter().getItemCount());

        writePicture(new File(own, "2.jpg"), 8, 8);
        group.sendBroadcast(new Intent("action.update.image.list"));
        waitFor(() -> true);
        assertEquals(1, ((ViewPager) group.findViewById(R.id.mViewPager)).getCurrentItem());
        assertEquals(2, dispose.getAdapter().getItemCount());

        HomeImageFragment net = page(pages, NetImageFragment.class);
        assertNull(net.getAdapter());
        assertTrue(net.getBinding().mRecyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager);
    }

    @Test
    public void afterRotationOneMineScreenShowsTheNewPicture() throws Exception {
        startServer(1, "风景");
        HomeActivity home = launch();
        home.findViewById(R.id.item5).performClick();
        FragmentGroupActivity group = Robolectric.buildActivity(FragmentGroupActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().recreate().get();
        assertEquals(1, group.getSupportFragmentManager().getFragments().size());
        HomeFragment mine = (HomeFragment) group.getSupportFragmentManager().findFragmentById(R.id.mfragment);

        new File(FileUtils.IMAGE_FULL_PATH).mkdirs();
        writePicture(new File(FileUtils.IMAGE_FULL_PATH, "1.jpg"), 8, 8);
        group.sendBroadcast(new Intent("action.update.image.list"));
        waitFor(() -> true);
        assertEquals(1, page(mine.getChildFragmentManager(), DisposeImageFragment.class).getAdapter().getItemCount());
    }

    @Test
    public void theWebPageLoadsWithJavaScriptOn() throws Exception {
        startServer(1, "风景");
        FragmentGroupActivity group = openFromHome(R.id.item5);
        group.getSupportFragmentManager().beginTransaction().replace(R.id.mfragment, new WebFragment()).commitNow();
        WebView webView = (WebView) group.findViewById(R.id.mWebView);
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertTrue(shadowOf(webView).getLastLoadedUrl().startsWith("http://"));
    }
}
