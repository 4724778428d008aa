package com.elrarix.image.xiaowu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrarix.image.AppTestBase;
import com.elrarix.image.mei.FragmentGroupActivity;
import com.elrarix.image.mei.utils.FileUtils;
import com.elrarix.image.xiaowu.ui.DetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

public class PictureScreensTest extends AppTestBase {

    private RecyclerView grid(FragmentGroupActivity group) {
        return (RecyclerView) group.findViewById(R.id.fragment_image_grid_table);
    }

    @Test
    public void recommendedShowsItsBannerAndPages() throws Exception {
        startServer(13, "风景");
        FragmentGroupActivity group = openFromHome(com.elrarix.image.mei.R.id.item2);
        assertPaging(grid(group), "a=index");
        RecyclerView banner = (RecyclerView) group.findViewById(R.id.fragment_image_grid_banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(3, banner.getAdapter().getItemCount());
    }

    @Test
    public void specialsPage() throws Exception {
        startServer(13, "插画");
        FragmentGroupActivity group = openFromHome(com.elrarix.image.mei.R.id.item3);
        assertPaging(grid(group), "a=special");
        assertEquals(View.GONE, group.findViewById(R.id.fragment_image_grid_banner).getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aTappedPictureShowsAndSavesAtTheScreenWidthOrReportsAFailure() throws Exception {
        startServer(1, "风景");
        FragmentGroupActivity group = openFromHome(com.elrarix.image.mei.R.id.item3);
        final RecyclerView grid = grid(group);
        waitFor(() -> grid.getChildCount() == 1);
        grid.getChildAt(0).performClick();
        DetailActivity detail = open(DetailActivity.class, group);
        final ImageView picture = (ImageView) detail.findViewById(R.id.activity_detail_background);
        waitFor(() -> picture.getDrawable() != null && picture.getDrawable().getIntrinsicHeight() == 60);

        detail.findViewById(R.id.fab_1).performClick();
        final File folder = new File(FileUtils.IMAGE_FULL_PATH);
        waitFor(() -> folder.list() != null && folder.list().length == 1);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(folder.listFiles()[0].getPath(), options);
        assertEquals(detail.getResources().getDisplayMetrics().widthPixels, options.outWidth);
        assertEquals(options.outWidth * 3 / 2, options.outHeight);

        server.stop();
        detail.findViewById(R.id.fab_1).performClick();
        waitFor(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void offlineTheDetailShowsTheErrorStub() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DetailActivity.class)).setup().get();
        assertNull(detail.findViewById(R.id.activity_detail_background));
        assertEquals("网络不可用", ((TextView) detail.findViewById(R.id.activity_detail_error)).getText().toString());
    }
}
