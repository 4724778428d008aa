/*
 * Hosts a pager of three image pages (local, processed and network) under tabs titled from a
 * string array. A broadcast receiver is registered with the activity when the view is created and
 * unregistered when it is destroyed. On the "action.update.image.list" action, it switches to page
 * 1 and tells the processed-images page to update. Page changes and resume both go through
 * showInsertAd, which restarts a 2.5-second delayed post while ads are on and the network is
 * connected.
 */
package com.elrarix.image.mei.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.elrarix.image.mei.R;
import com.elrarix.image.mei.application.MyApplication;
import com.elrarix.image.mei.databinding.HomeFragmentBinding;
import com.elrarix.image.xiaowu.utils.Utils;

import java.util.Arrays;
import java.util.List;

public class HomeFragment extends BaseFragment<HomeFragmentBinding> {
    /**
     * The child fragment manager makes the pager's pages belong to this fragment.
     */
    private FragmentManager fManager;

    /**
     * Each title index maps to a page in getItem: 0 local, 1 processed, 2 network.
     */
    private List<String> tabList = null;

    /**
     * Set by the adapter when position 1 is built or restored; updateMeiPaiDirectory reads it.
     */
    private DisposeImageFragment disposeImageFragment = null;
    /**
     * Registered in onViewCreated, so it only fires while this fragment's view exists.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("action.update.image.list")) {
                updateMeiPaiDirectory();
            }
        }
    };
    private Handler handler = new Handler();

    /**
     * Used as the token for the delayed post; removeCallbacks matches this same instance.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.home_fragment;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fManager = getChildFragmentManager();
        // Arrays.asList gives a fixed-size list backed by the resource array.
        tabList = Arrays.asList(getResources().getStringArray(R.array.homeTab));
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("action.update.image.list");
        // Paired with the unregister in onDestroyView, so each view creation registers exactly
        // once.
        getActivity().registerReceiver(receiver, intentFilter);
        // Runs after tabList is set, because the tabs and the adapter both read it.
        initFragment();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getActivity().unregisterReceiver(receiver);
    }

    /**
     * 初始化Fragment
     */
    private void initFragment() {
        //Tab设置
        getBinding().mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        //Tab添加
        for (int i = 0; i < tabList.size(); i++) {
            getBinding().mTabLayout.addTab(getBinding().mTabLayout.newTab().setText(tabList.get(i)));
        }
        /**Viewpager绑定数据*/
        MyAdapter adapter = new MyAdapter(fManager, tabList);
        getBinding().mViewPager.setAdapter(adapter);
        // setupWithViewPager fills the tabs from the adapter's getPageTitle, which reads the same
        // list as the tabs added above.
        getBinding().mTabLayout.setupWithViewPager(getBinding().mViewPager);
        getBinding().mViewPager.addOnPageChangeListener(onPageChangeListener);
    }

    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Each newly selected page restarts the ad delay.
            showInsertAd();
        }


        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    @Override
    public void onResume() {
        super.onResume();
        showInsertAd();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * FragmentPagerAdapter keeps created pages in the fragment manager by position and reuses them
     * instead of calling getItem again.
     */
    private class MyAdapter extends FragmentPagerAdapter {

        private List<String> list_Title;

        public MyAdapter(FragmentManager fm, List<String> list_Title) {
            super(fm);
            this.list_Title = list_Title;
        }

        @Override
        public Fragment getItem(int i) {
            Fragment fragment = null;
            if (i == 0) {
                fragment = new LocalImageFragment();
            } else if (i == 1) {
                // The reference is kept so updateMeiPaiDirectory can reach this page.
                disposeImageFragment = new DisposeImageFragment();
                fragment = disposeImageFragment;
            } else if (i == 2) {
                fragment = new NetImageFragment();
            }
            return fragment;
        }

        /**
         * A restored pager reuses its saved pages without getItem, so the page at position 1 is
         * taken here.
         */
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object fragment = super.instantiateItem(container, position);
            if (position == 1) {
                disposeImageFragment = (DisposeImageFragment) fragment;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return list_Title.size();
        }

        //ViewPager与TabLayout绑定后，这里获取到PageTitle就是Tab的Text
        @Override
        public CharSequence getPageTitle(int position) {
            return list_Title.get(position);
        }

    }


    /**
     * Removing before posting leaves at most one pending run: selections at 0 ms and 1000 ms give
     * a single run at 3500 ms.
     */
    private void showInsertAd() {
        if (MyApplication.getInstance().isShowAd()) {
            if (Utils.isNetworkConnected(getActivity())) {
                handler.removeCallbacks(runnable);
                handler.postDelayed(runnable, 2500);
            }
        }
    }


    /**
     * Selects page 1 first, then needs disposeImageFragment to have been set by the adapter.
     */
    public void updateMeiPaiDirectory() {
        getBinding().mViewPager.setCurrentItem(1);
        disposeImageFragment.updateMeiPaiDirectory();
    }
}
