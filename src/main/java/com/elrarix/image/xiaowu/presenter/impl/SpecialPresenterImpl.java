/*
 * Loads one page of the special feed and reports to the connector, in this order, the page number,
 * whether it was the last page, and the page's pictures.
 */
package com.elrarix.image.xiaowu.presenter.impl;

import android.content.Context;

import com.elrarix.image.xiaowu.configs.Configs;
import com.elrarix.image.xiaowu.connector.SpecialConnector;
import com.elrarix.image.xiaowu.presenter.SpecialPresenter;
import com.elrarix.image.xiaowu.utils.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SpecialPresenterImpl implements SpecialPresenter {
    private SpecialConnector connector;

    public SpecialPresenterImpl(Context context, SpecialConnector connector) {
        this.connector = connector;
    }

    @Override
    public void loadData(final int page) {
        HttpUtils.getInstance().get(Configs.SERVER + "?a=special&p=" + page, new JsonCallback(connector) {
            @Override
            protected void onSuccess(JSONObject json) throws JSONException {
                connector.setPageNumber(page);
                // With "pages" at 2, loading page 2 marks the list complete. A missing "data"
                // array still throws and goes to showError, even though setPageNumber and
                // loadComplete have already run.
                if (page >= json.getInt("pages")) {
                    connector.loadComplete();
                }
                connector.loadDataComplete(details(json.getJSONArray("data")));
            }
        });
    }
}
