/*
 * Shows a fixed web article in a WebView with JavaScript on, keeps link clicks inside that
 * WebView, shows an ad in linearAds, and destroys the WebView when the view goes away.
 */
package com.elrarix.image.mei.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import com.elrarix.image.mei.R;
import com.elrarix.image.mei.application.MyApplication;
import com.elrarix.image.mei.databinding.WebFragmentBinding;
import com.elrarix.image.xiaowu.utils.Utils;

public class WebFragment extends BaseFragment<WebFragmentBinding> {

    @Override
    public int getLayoutId() {
        return R.layout.web_fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showAd(getBinding().linearAds);


        getBinding().mWebView.getSettings().setDefaultTextEncodingName("utf-8");
        getBinding().mWebView.getSettings().setJavaScriptEnabled(true);
        getBinding().mWebView.loadUrl("http://jingyan.baidu.com/article/a24b33cd47f78c19ff002b7b.html");
        // Clicked links load in this same view; returning true tells the WebView that the host has
        // handled the URL.
        getBinding().mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

        // Runs the same checks again once the WebView is set up, with the same container.
        showAd(getBinding().linearAds);
    }


    @Override
    public void showAd(LinearLayout linearAd) {
        if (linearAd != null) {
            if (MyApplication.getInstance().isShowAd()) {
                if (Utils.isNetworkConnected(getActivity())) {
                    adManage.show(linearAd, getActivity());
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Destroys the WebView after the parent's view teardown, freeing its resources.
        getBinding().mWebView.destroy();
    }
}
