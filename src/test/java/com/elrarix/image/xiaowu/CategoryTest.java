package com.elrarix.image.xiaowu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrarix.image.AppTestBase;
import com.elrarix.image.mei.FragmentGroupActivity;
import com.elrarix.image.xiaowu.connector.DashboardConnector;
import com.elrarix.image.xiaowu.model.Dashboard;
import com.elrarix.image.xiaowu.model.Detail;
import com.elrarix.image.xiaowu.presenter.impl.DashboardPresenterImpl;
import com.elrarix.image.xiaowu.ui.DetailActivity;
import com.elrarix.image.xiaowu.ui.ListActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class CategoryTest extends AppTestBase {

    private RecyclerView tiles(FragmentGroupActivity group, int count) {
        final RecyclerView table = (RecyclerView) group.findViewById(R.id.fragment_dashboard_table);
        waitFor(() -> table.getAdapter() != null && table.getChildCount() == count);
        return table;
    }

    private View tile(RecyclerView table, String name) {
        for (int i = 0; i < table.getChildCount(); i++) {
            View tile = table.getChildAt(i);
            if (((TextView) tile.findViewById(R.id.item_dashboard_name)).getText().toString().equals(name)) {
                return tile;
            }
        }
        throw new AssertionError("no tile " + name);
    }

    @Test
    public void categoriesShowAndOpenTheirPicturesPageByPage() throws Exception {
        startServer(13, "城市", "动物", "风景");
        FragmentGroupActivity group = openFromHome(com.elrarix.image.mei.R.id.item1);
        RecyclerView table = tiles(group, 3);
        final ImageView cover = (ImageView) tile(table, "动物").findViewById(R.id.item_dashboard_cover);
        waitFor(() -> cover.getDrawable() != null && cover.getDrawable().getIntrinsicWidth() == 40);

        tile(table, "城市").performClick();
        ListActivity list = open(ListActivity.class, group);
        assertEquals("城市", ((TextView) list.findViewById(R.id.tvListInfo)).getText().toString());
        RecyclerView grid = (RecyclerView) list.findViewById(R.id.activity_list_table);
        assertPaging(grid, "a=list&c=%E5%9F%8E%E5%B8%82");

        grid.findViewHolderForAdapterPosition(12).itemView.performClick();
        Detail detail = (Detail) org.robolectric.Shadows.shadowOf(list).getNextStartedActivity()
                .getSerializableExtra("arg_activity_img");
        assertTrue(detail.getOriginal().endsWith("/img/%E5%9F%8E%E5%B8%82/12.jpg"));
    }

    @Test
    public void theSpecialTileOpensTheSpecialLink() throws Exception {
        startServer(2, "魅力女性", "风景");
        FragmentGroupActivity group = openFromHome(com.elrarix.image.mei.R.id.item1);
        tile(tiles(group, 2), "魅力女性").performClick();
        ListActivity list = open(ListActivity.class, group);
        final RecyclerView grid = (RecyclerView) list.findViewById(R.id.activity_list_table);
        waitFor(() -> grid.getAdapter().getItemCount() == 4);
        assertTrue(asked("a=special&special_id=610"));
    }

    @Test
    public void aStoppedServerReachesShowErrorWithoutACrash() throws Exception {
        startServer(1, "风景");
        server.stop();
        final List<Exception> errors = new ArrayList<>();
        new DashboardPresenterImpl(RuntimeEnvironment.getApplication(), new DashboardConnector() {
            @Override
            public void loadDataComplete(List<Dashboard> list) {
            }

            @Override
            public void showError(String message, Exception e) {
                errors.add(e);
            }
        }).loadData();
        waitFor(() -> !errors.isEmpty());
        FragmentGroupActivity group = openFromHome(com.elrarix.image.mei.R.id.item1);
        Thread.sleep(300);
        waitFor(() -> true);
        assertEquals(0, ((RecyclerView) group.findViewById(R.id.fragment_dashboard_table)).getChildCount());
    }
}
