/*
 * Loads one page of the home feed and reports to the connector, in this order, the page number,
 * whether it was the last page, an optional banner and the page's pictures.
 */
package com.elrarix.image.xiaowu.presenter.impl;

import android.content.Context;

import com.elrarix.image.xiaowu.configs.Configs;
import com.elrarix.image.xiaowu.connector.HomeConnector;
import com.elrarix.image.xiaowu.presenter.HomePresenter;
import com.elrarix.image.xiaowu.utils.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class HomePresenterImpl implements HomePresenter {
    private HomeConnector connector;

    public HomePresenterImpl(Context context, HomeConnector connector) {
        this.connector = connector;
    }

    @Override
    public void loadData(final int page) {
        HttpUtils.getInstance().get(Configs.SERVER + "?a=index&p=" + page, new JsonCallback(connector) {
            @Override
            protected void onSuccess(JSONObject json) throws JSONException {
                connector.setPageNumber(page);
                // With "pages" at 3, page 3 and any later page are marked complete. A missing
                // "pages" throws after setPageNumber has already run, and the error goes to
                // showError.
                if (page >= json.getInt("pages")) {
                    connector.loadComplete();
                }
                // The banner is updated only when the answer carries "banner".
                if (json.has("banner")) {
                    connector.initializeBanner(details(json.getJSONArray("banner")));
                }
                connector.loadDataComplete(details(json.getJSONArray("data")));
            }
        });
    }
}
