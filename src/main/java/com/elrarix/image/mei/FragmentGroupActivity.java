/*
 * Hosts one fragment, chosen by an integer type from the launching intent, below a title bar.
 * start packs the title and type into the intent. onCreate reads them, shows the title, picks the
 * fragment for types 1 to 4 and adds it to the container on first creation. It also wires the back
 * control to finish and shows an ad.
 */
package com.elrarix.image.mei;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrarix.image.mei.base.MyBaseActivity;
import com.elrarix.image.mei.fragment.CategoryFragment;
import com.elrarix.image.xiaowu.ui.fragment.HomeFragment;
import com.elrarix.image.xiaowu.ui.fragment.SpecialFragment;

public class FragmentGroupActivity extends MyBaseActivity {

    /**
     * Callers pass types 1 to 4; any other type leaves no fragment chosen.
     */
    public static void start(Activity activity, String title, int type) {
        Intent intent = new Intent();
        intent.setClass(activity, FragmentGroupActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.fragment_group_activity);
        // Expects the extras that start puts in. If "type" is absent, getInt returns 0, which
        // matches no fragment.
        String title = getIntent().getExtras().getString("title");
        int type = getIntent().getExtras().getInt("type");
        LinearLayout llBack = (LinearLayout) findViewById(R.id.llBack);
        LinearLayout layout = (LinearLayout) findViewById(R.id.linearTitle);
        TextView tvListInfo = (TextView) findViewById(R.id.tvListInfo);
        tvListInfo.setText(title);
        FragmentManager fm = getSupportFragmentManager();
        Fragment mFragment = null;
        // Types 2 and 4 both create a HomeFragment, but from two different packages.
        if (type == 1) {
            mFragment = new CategoryFragment();
        } else if (type == 2) {
            mFragment = new HomeFragment();
        } else if (type == 3) {
            mFragment = new SpecialFragment();
        } else if (type == 4) {
            mFragment = new com.elrarix.image.mei.fragment.HomeFragment();
        }
        // After a recreation the fragment manager has restored the fragment already.
        if (savedInstanceState == null) {
            fm.beginTransaction().add(R.id.mfragment, mFragment).commit();
        }

        llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        showAd();

    }

}
