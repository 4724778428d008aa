/*
 * Loads the category list from the server's category endpoint and hands it to the connector as
 * Dashboard objects. JsonCallback parses the answer and sends any failure to the connector's
 * showError.
 */
package com.elrarix.image.xiaowu.presenter.impl;

import android.content.Context;

import com.elrarix.image.xiaowu.configs.Configs;
import com.elrarix.image.xiaowu.connector.DashboardConnector;
import com.elrarix.image.xiaowu.model.Dashboard;
import com.elrarix.image.xiaowu.presenter.DashboardPresenter;
import com.elrarix.image.xiaowu.utils.HttpUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class DashboardPresenterImpl implements DashboardPresenter {
    private DashboardConnector connector;

    public DashboardPresenterImpl(Context context, DashboardConnector connector) {
        this.connector = connector;
    }

    @Override
    public void loadData() {
        HttpUtils.getInstance().get(Configs.SERVER + "?a=category", new JsonCallback(connector) {
            @Override
            protected void onSuccess(JSONObject json) throws JSONException {
                // A missing "data" array, or any item without name, cover or link, throws; the
                // whole list is then dropped and showError is called instead.
                JSONArray array = json.getJSONArray("data");
                List<Dashboard> list = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    JSONObject item = array.getJSONObject(i);
                    Dashboard dashboard = new Dashboard();
                    dashboard.setName(item.getString("name"));
                    dashboard.setCover(item.getString("cover"));
                    dashboard.setLink(item.getString("link"));
                    list.add(dashboard);
                }
                // An empty array still reaches loadDataComplete, as an empty list.
                connector.loadDataComplete(list);
            }
        });
    }
}
