/*
 * Main menu screen. Each menu button opens FragmentGroupActivity with a title and type, or opens
 * the camera, and exit finishes. On creation it may start a SplashTask refresh, at most once per
 * day, based on the "last_update" time in the "image_show" preferences. onDestroy stops the
 * background image view.
 */
package com.elrarix.image.mei;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.format.DateUtils;
import android.view.View;

import com.elrarix.image.mei.base.MyBaseActivity;
import com.elrarix.image.mei.view.MyImageView;
import com.elrarix.image.xiaowu.task.SplashTask;

public class HomeActivity extends MyBaseActivity {
    MyImageView myImageView = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.home);
        findViewById(R.id.item1).setOnClickListener(mClickListener);
        findViewById(R.id.item3).setOnClickListener(mClickListener);
        findViewById(R.id.item2).setOnClickListener(mClickListener);
        findViewById(R.id.item4).setOnClickListener(mClickListener);
        findViewById(R.id.item5).setOnClickListener(mClickListener);
        findViewById(R.id.exit).setOnClickListener(mClickListener);
        myImageView = (MyImageView) findViewById(R.id.rootbg);
        startLoading();
        showAd();
    }

    /**
     * item1, item2, item3 and item5 map to types 1, 2, 3 and 4, which FragmentGroupActivity turns
     * into fragments. item4 opens the camera for a result with request code 1.
     */
    View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.item1:
                    FragmentGroupActivity.start(HomeActivity.this, "分类", 1);
                    break;
                case R.id.item2:
                    FragmentGroupActivity.start(HomeActivity.this, "推荐", 2);
                    break;
                case R.id.item3:
                    FragmentGroupActivity.start(HomeActivity.this, "专题", 3);
                    break;
                case R.id.item4:
                    Intent intent = new Intent();
                    intent.setClass(HomeActivity.this, CameraActivity.class);
                    startActivityForResult(intent,1);
                    break;
                case R.id.item5:
                    FragmentGroupActivity.start(HomeActivity.this, "我的", 4);
                    break;
                case R.id.exit:
                    finish();
                    break;
            }
        }
    };

    @Override
    public SharedPreferences readSharedPreferences() {
        // The "image_show" file holds the last_update time.
        return getSharedPreferences("image_show", MODE_PRIVATE);
    }

    /**
     * A missing "last_update" reads as 0, so the difference equals the current time, which is far
     * more than a day, and the task runs. The task starts with a null listener, and this method
     * never writes "last_update" itself.
     */
    public void startLoading() {
        SharedPreferences preferences = readSharedPreferences();
        long lastUpdateTime = preferences.getLong("last_update", 0);
        long currentTime = System.currentTimeMillis();
        // refresh at most once a day
        if (currentTime - lastUpdateTime > DateUtils.DAY_IN_MILLIS) {
            SplashTask loadTask = new SplashTask(this);
            loadTask.setListener(null);
            loadTask.execute();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the background image view after the base class has run its own destroy handling.
        myImageView.stop();
    }
}
