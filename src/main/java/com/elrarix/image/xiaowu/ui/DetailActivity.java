/*
 * Shows one image full size with floating buttons, one of which saves it. onCreate sets window
 * layout flags, loads the layout, then inflates one of two ViewStubs depending on whether
 * HttpUtils reports a connection. Only the connected branch creates the presenter, reads the
 * Detail from the intent and wires the views, so those fields stay null offline. The save button
 * hands the screen width and the original image address to the presenter's downloadImage. An ad is
 * shown in both branches.
 */
package com.elrarix.image.xiaowu.ui;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewStub;
import android.view.WindowManager;
import android.widget.ImageView;

import com.elrarix.image.mei.utils.Utils;
import com.elrarix.image.xiaowu.R;
import com.elrarix.image.xiaowu.connector.DetailConnector;
import com.elrarix.image.xiaowu.model.Detail;
import com.elrarix.image.xiaowu.presenter.DetailPresenter;
import com.elrarix.image.xiaowu.presenter.impl.DetailPresenterImpl;
import com.elrarix.image.xiaowu.utils.HttpUtils;
import com.elrarix.image.xiaowu.utils.ImageLoaderUtils;
import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;

/**
 *  图片详情页面
 *  - 查看原图
 */
public class DetailActivity extends BaseActivity implements DetailConnector{

    /**
     * Created only on the connected path; stays null offline.
     */
    private DetailPresenter presenter;
    private Detail detail;

    /** 底部按钮组 */
    private FloatingActionsMenu floatingActionsMenu;
    private FloatingActionButton btnSave;
    private FloatingActionButton btnWallpaper;
    private ImageView imageView = null;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showStatusBar();
        setContentView(R.layout.activity_detail);
        inflateView();
    }

    private void inflateView() {
        if (HttpUtils.getInstance().isConnect()){
            ViewStub stub = (ViewStub) findViewById(R.id.activity_detail_normal);
            stub.inflate();
            presenter = new DetailPresenterImpl(this, this);
            // The extra must hold a Serializable Detail under key "arg_activity_img", because
            // initView reads getOriginal from it.
            detail = (Detail) getIntent().getSerializableExtra("arg_activity_img");
            initView();
        }else{
            ViewStub stub = (ViewStub) findViewById(R.id.activity_detail_error);
            stub.inflate();
        }
        // Runs after whichever stub was inflated, so the ad appears online and offline.
        showAd();
    }

    private void initView(){
        floatingActionsMenu = (FloatingActionsMenu) findViewById(R.id.fab_menu);
        btnSave = (FloatingActionButton) findViewById(R.id.fab_1);
        btnWallpaper = (FloatingActionButton) findViewById(R.id.fab_2);
        imageView = (ImageView) findViewById(R.id.activity_detail_background);
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Presenter and detail are read at click time; both are set before initView
                // registers this listener.
                presenter.downloadImage(Utils.getScreenWidth(DetailActivity.this), detail.getOriginal());
            }
        });
        // The displayed image and the saved file both come from the same getOriginal address.
        ImageLoaderUtils.getInstance().displayImage(detail.getOriginal(), imageView);

    }

    private void showOrHideFAB(){
    }

    /**
     *  显示状态栏
     */
    private void showStatusBar() {
        // Together these flags let the layout extend behind the status bar instead of starting
        // below it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }
}
