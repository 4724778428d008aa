/*
 * Loads one page of a category's pictures and reports the page number, whether it was the last
 * page, and the items to the connector.
 */
package com.elrarix.image.xiaowu.presenter.impl;

import android.content.Context;

import com.elrarix.image.xiaowu.connector.ListConnector;
import com.elrarix.image.xiaowu.presenter.ListPresenter;
import com.elrarix.image.xiaowu.utils.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ListPresenterImpl implements ListPresenter {
    private ListConnector connector;

    public ListPresenterImpl(Context context, ListConnector connector) {
        this.connector = connector;
    }

    @Override
    public void loadData(String category, final int page) {
        // category is used as a complete URL that already has a query string, because only "&p="
        // and the page are appended.
        HttpUtils.getInstance().get(category + "&p=" + page, new JsonCallback(connector) {
            @Override
            protected void onSuccess(JSONObject json) throws JSONException {
                connector.setPageNumber(page);
                // The list is complete once the page reaches the server's "pages" count.
                if (page >= json.getInt("pages")) {
                    connector.loadComplete();
                }
                connector.loadDataComplete(details(json.getJSONArray("data")));
            }
        });
    }
}
