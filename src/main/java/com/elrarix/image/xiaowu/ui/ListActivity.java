/*
 * Shows one category as a three-column grid that fills page by page; the category is the Dashboard
 * passed as an intent extra. DetailAdapter asks for pages through loadPage, which hands the
 * category link and page number to ListPresenterImpl. The presenter answers through the
 * ListConnector methods, which only forward to the adapter: loadDataComplete appends items,
 * setPageNumber passes on the number the presenter reports, and loadComplete ends the current
 * load. A tap on a picture opens DetailActivity with that Detail.
 */
package com.elrarix.image.xiaowu.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrarix.image.xiaowu.R;
import com.elrarix.image.xiaowu.adapter.CommonAdapter;
import com.elrarix.image.xiaowu.adapter.DetailAdapter;
import com.elrarix.image.xiaowu.connector.ListConnector;
import com.elrarix.image.xiaowu.model.Dashboard;
import com.elrarix.image.xiaowu.model.Detail;
import com.elrarix.image.xiaowu.presenter.ListPresenter;
import com.elrarix.image.xiaowu.presenter.impl.ListPresenterImpl;
import com.elrarix.image.xiaowu.ui.support.SupportFragment;

import java.util.List;

/**
 * 分类页面: one category's pictures, page by page.
 */
public class ListActivity extends BaseActivity implements ListConnector, DetailAdapter.OnLoadPageListener {

    private ListPresenter presenter;
    private Dashboard dashboard;
    private DetailAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        // The extra is required: without it dashboard is null and the next line throws
        // NullPointerException.
        dashboard = (Dashboard) getIntent().getSerializableExtra(SupportFragment.ARG_ACTIVITY_BEAN);
        ((TextView) findViewById(R.id.tvListInfo)).setText(dashboard.getName());
        findViewById(R.id.llBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.activity_list_table);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The activity itself is the page listener, so the adapter's page requests come back to
        // loadPage.
        adapter = new DetailAdapter(this);
        adapter.setOnItemClickListener(new CommonAdapter.OnItemClickListener<Detail>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position, Detail detail) {
                Intent intent = new Intent(ListActivity.this, DetailActivity.class);
                intent.putExtra(SupportFragment.ARG_ACTIVITY_IMG, detail);
                startActivity(intent);
            }
        });
        recyclerView.setAdapter(adapter);
        // Built before loadPage(1), which reads it.
        presenter = new ListPresenterImpl(this, this);
        loadPage(1);
        showAd();
    }

    @Override
    public void loadPage(int page) {
        // Pages start at 1, and the same category link goes with every page.
        presenter.loadData(dashboard.getLink(), page);
    }

    @Override
    public void loadDataComplete(List<Detail> list) {
        adapter.addAll(list);
    }

    @Override
    public void loadComplete() {
        adapter.loadComplete();
    }

    @Override
    public void setPageNumber(int pageNumber) {
        adapter.setPageNumber(pageNumber);
    }
}
