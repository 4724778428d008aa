/*
 * Shows dashboard entries in a three-column grid loaded through a presenter, and opens a list
 * screen when an entry is tapped. The presenter is created in onCreate, and initializeView builds
 * the grid and starts loading. Results come back through loadDataComplete. The first result
 * creates the adapter and attaches the click listener; later results go into that same adapter.
 */
package com.elrarix.image.xiaowu.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elrarix.image.xiaowu.R;
import com.elrarix.image.xiaowu.adapter.CommonAdapter;
import com.elrarix.image.xiaowu.adapter.DashboardAdapter;
import com.elrarix.image.xiaowu.connector.DashboardConnector;
import com.elrarix.image.xiaowu.model.Dashboard;
import com.elrarix.image.xiaowu.presenter.DashboardPresenter;
import com.elrarix.image.xiaowu.presenter.impl.DashboardPresenterImpl;

import java.util.List;

public class DashboardFragment extends BaseFragment implements DashboardConnector {

    private DashboardPresenter presenter;
    private RecyclerView recyclerView;
    protected LinearLayout linearAd = null;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This fragment is passed as the connector that receives loadDataComplete. initializeView
        // calls loadData on this presenter, so it must already exist by then.
        presenter = new DashboardPresenterImpl(getContext(), this);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.fragment_dashboard;
    }

    @Override
    protected void initializeView(View view) {
        initializeToolbar(R.string.nav_dashboard, true);
        linearAd = (LinearLayout) view.findViewById(R.id.linearAd);

        recyclerView = (RecyclerView) view.findViewById(R.id.fragment_dashboard_table);
        // Three cells per row, so for example nine entries fill three rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));

        // 加载数据
        presenter.loadData();
    }

    @Override
    public void loadDataComplete(List<Dashboard> dashboards) {
        // The adapter is read back from the RecyclerView. A null value means this is the first
        // result; otherwise the existing adapter is reused.
        DashboardAdapter adapter = (DashboardAdapter) recyclerView.getAdapter();
        if (adapter == null) {
            adapter = new DashboardAdapter(getContext(), dashboards);
            // The listener is set only when the adapter is created, because later loads keep this
            // same adapter and its listener.
            adapter.setOnItemClickListener(itemClickListener);
            recyclerView.setAdapter(adapter);
        } else {
            adapter.update(dashboards);
            // The new list goes to update, and then the whole grid is told to rebind because no
            // per-item change ranges are given.
            adapter.notifyDataSetChanged();
        }
    }

    private CommonAdapter.OnItemClickListener<Dashboard> itemClickListener = new CommonAdapter.OnItemClickListener<Dashboard>() {
        @Override
        public void onItemClick(ViewGroup parent, View view, int position, Dashboard dashboard) {
            // One entry, matched by its exact display name, has its link replaced with a fixed
            // query address before launching. All other entries keep their own link.
            if (dashboard.getName().equals("魅力女性")) {
                dashboard.setLink("http://api.lovebizhi.com/android_v3.php?a=special&special_id=610&spdy=1&device=random&uuid=random&mode=2&client_id=1001&device_id=0&model_id=100&size_id=0&channel_id=26&screen_width=1440&screen_height=2560&bizhi_width=1440&bizhi_height=2560&version_code=75&language=zh-CN&mac=&original=0");
            }
            // The list screen is opened with the entry's current link, so the replacement above
            // has to happen first.
            startListActivity(getContext(), dashboard, false);
        }
    };

}
