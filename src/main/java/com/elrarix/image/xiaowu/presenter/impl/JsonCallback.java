/*
 * A base HTTP callback that turns the response bytes into a JSONObject and passes it to the
 * subclass's onSuccess(JSONObject). details turns a JSON array into Detail objects for the paged
 * presenters.
 */
package com.elrarix.image.xiaowu.presenter.impl;

import com.elrarix.image.xiaowu.connector.BaseConnector;
import com.elrarix.image.xiaowu.model.Detail;
import com.elrarix.image.xiaowu.utils.HttpUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the server's answer as a JSON object; a failed request or an answer that is not the
 * expected JSON goes to the connector's showError.
 */
abstract class JsonCallback implements HttpUtils.Callback {
    private BaseConnector connector;

    JsonCallback(BaseConnector connector) {
        this.connector = connector;
    }

    protected abstract void onSuccess(JSONObject json) throws JSONException;

    @Override
    public void onSuccess(byte[] data) {
        JSONObject json;
        try {
            // The bytes are decoded as UTF-8, and text that is not a JSON object goes to
            // onFailure.
            json = new JSONObject(new String(data, "UTF-8"));
        } catch (JSONException | UnsupportedEncodingException e) {
            onFailure(e);
            return;
        }
        // Kept apart from parsing so that a JSONException thrown while a subclass reads fields
        // also ends in onFailure; other exceptions propagate.
        try {
            onSuccess(json);
        } catch (JSONException e) {
            onFailure(e);
        }
    }

    @Override
    public void onFailure(Exception e) {
        // Every failure, from the network or from parsing, shows the same message, and the
        // exception is passed along.
        connector.showError("加载失败", e);
    }

    /**
     * A page's pictures: [{"original": url}, ...].
     */
    static List<Detail> details(JSONArray array) throws JSONException {
        List<Detail> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            Detail detail = new Detail();
            detail.setOriginal(array.getJSONObject(i).getString("original"));
            list.add(detail);
        }
        return list;
    }
}
