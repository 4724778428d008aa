/*
 * A fragment base that inflates its layout through data binding and can put a banner ad into a
 * given container. Subclasses supply the layout id. The binding is created in onCreateView and
 * read back with getBinding. adManage.des is called in onDestroyView.
 */
package com.elrarix.image.mei.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.elrarix.image.mei.application.MyApplication;
import com.elrarix.image.xiaowu.ad.AdManage;
import com.elrarix.image.xiaowu.utils.Utils;

/**
 * A fragment whose layout getLayoutId() is inflated through data binding.
 */
public abstract class BaseFragment<T extends ViewDataBinding> extends Fragment {
    /**
     * Null until onCreateView runs, so getBinding returns null before then.
     */
    private T binding;
    /**
     * Created once per fragment and reused each time the view is created again.
     */
    protected AdManage adManage = new AdManage();

    public abstract int getLayoutId();

    public T getBinding() {
        return binding;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        return binding.getRoot();
    }

    /**
     * Puts a banner in linearAd when ads are enabled and the network is up.
     */
    public void showAd(LinearLayout linearAd) {
        // The conditions are checked in turn; if any of them fails, nothing is shown and nothing
        // is reported.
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
        adManage.des();
    }
}
