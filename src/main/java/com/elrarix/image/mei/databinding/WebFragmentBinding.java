/*
 * Binding for web_fragment that keeps its WebView and the linearAds container, both found by id
 * once the root's tag has been checked; a missing id leaves its field null.
 */
package com.elrarix.image.mei.databinding;

import android.databinding.DataBindingComponent;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.elrarix.image.mei.R;

public class WebFragmentBinding extends BaseBinding {
    public final WebView mWebView;
    public final LinearLayout linearAds;

    WebFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, "layout/web_fragment_0");
        mWebView = (WebView) root.findViewById(R.id.mWebView);
        linearAds = (LinearLayout) root.findViewById(R.id.linearAds);
    }

    public static WebFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        return new WebFragmentBinding(bindingComponent, view);
    }
}
