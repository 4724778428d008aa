/*
 * Runs a full-screen camera preview with GPU filters, from which the user can take and save a
 * photo or pick one from the gallery. onCreate inflates the binding and then calls initViews,
 * setListener and addFilterView, in that order. initViews sets up the preview surface, setListener
 * wires the controls, and addFilterView builds one tappable thumbnail per effect config. Tapping a
 * filter applies it to the preview and stores it in mCurrentConfig, and the shutter listener later
 * passes that config to takePicture so the photo gets the same filter. A captured bitmap is saved
 * as a JPEG and registered with the media store before the activity finishes. A gallery pick
 * instead hands the image path back to the caller with result code 2.
 */
package com.elrarix.image.mei;

import android.app.ProgressDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.hardware.camera2.CameraManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.elrarix.image.mei.base.MyBaseActivity;
import com.elrarix.image.mei.databinding.CameraActivityBinding;
import com.elrarix.image.mei.utils.AndroidUtil;
import com.elrarix.image.mei.utils.FileUtils;
import com.elrarix.image.mei.utils.GpuImageUtils;
import com.elrarix.image.mei.utils.Utils;

import org.wysaid.camera.CameraInstance;
import org.wysaid.view.CameraGLSurfaceView;

public class CameraActivity extends MyBaseActivity {
    /**
     * Joined with the loop index in addFilterView to form a drawable resource name: index 3 looks
     * up "meiyan_filter3".
     */
    public final String FILTER_THUMB_NAME = "meiyan_filter";
    /**
     * The two request codes tell onActivityResult which way to turn the returned Uri into a path,
     * depending on whether the gallery was opened on Android 4.4 or later.
     */
    public final int IMAGE_REQUEST_CODE = 0x01;
    public final int SELECT_PIC_KITKAT = 0x02;
    /**
     * Shown while a capture is saved. It is dismissed either after the delayed post or when saving
     * fails.
     */
    private ProgressDialog dialog = null;
    /**
     * Created during construction, so its posts run on the thread that built the activity. The
     * capture callback uses it to do the dialog and file work there.
     */
    private Handler handler = new Handler();
    private CameraActivityBinding binding = null;
    private Camera camera = null;
    private Camera.Parameters parameters = null;
    public boolean kaiguan = true;
    private CameraManager manager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requests full screen before the content view is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Inflated with no parent; its root then becomes the content view, so binding must exist
        // before initViews and setListener use it.
        binding = DataBindingUtil.inflate(getLayoutInflater(),R.layout.camera_activity,null,false);
        super.setContentView(binding.getRoot());
        initViews();
        setListener();
        addFilterView();
    }



    private void initViews(){
        Utils.setWidth(binding.linear,Utils.getScreenWidth(this));
        // These calls configure the preview surface before it renders. The recording size is a 720
        // by 720 square and the picture size is the screen's width and height.
        binding.myGLSurfaceView.presetCameraForward(false);
        binding.myGLSurfaceView.presetRecordingSize(720, 720);
        // Using the media overlay layer instead of the top layer keeps the surface behind the
        // window's own views, so the buttons drawn over the preview stay visible.
        binding.myGLSurfaceView.setZOrderOnTop(false);
        binding.myGLSurfaceView.setZOrderMediaOverlay(true);
        binding.myGLSurfaceView.setPictureSize(Utils.getScreenWidth(this), Utils.getScreenHeight(this), true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the shared camera instance, releases the surface's resources and then pauses the
        // view. onResume only resumes the surface view.
        CameraInstance.getInstance().stopCamera();
        binding.myGLSurfaceView.release(null);
        binding.myGLSurfaceView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.myGLSurfaceView.onResume();
    }

    public void setListener() {
        binding.takepicture.setOnClickListener(cameraListener);
        binding.imageSwitch.setOnClickListener(switchListener);
        binding.linearClose.setOnClickListener(closeFilterListener);
        binding.imageFilter.setOnClickListener(expandedFilterListener);
        binding.mSeekBar.setOnSeekBarChangeListener(onSeekBarChangeListener);
        binding.imageGallery.setOnClickListener(galleryListener);
        // The "no filter" entry passes an empty config with beauty off, which hides the seek bar
        // and sets mCurrentConfig to "".
        binding.relativeNoneFilter.setOnClickListener(new FilterClickListener("",false));
        binding.imageBack.setOnClickListener(mBackListener);
    }

    /**
     * Stays null until some filter is tapped; the shutter listener sends whatever value it holds
     * to takePicture.
     */
    private String mCurrentConfig;
    OnClickListener mBackListener  = new OnClickListener(){
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    private void addFilterView(){
        // Index 0 is the beauty entry: it uses the original thumbnail and its listener shows the
        // intensity seek bar. Every other index gets a generic label and a thumbnail found by
        // resource name.
        for(int i=0;i<GpuImageUtils.effectConfigs.length;i++){
            RelativeLayout filterView = (RelativeLayout) getLayoutInflater().inflate(R.layout.filter_item,null,false);
            TextView textFilter = (TextView) filterView.findViewById(R.id.textFilter);
            ImageView imageMeiYan = (ImageView) filterView.findViewById(R.id.imageMeiYan);
            RelativeLayout relativeFilter = (RelativeLayout) filterView.findViewById(R.id.relativeFilter);
            if(i == 0){
                textFilter.setText("美颜");
                relativeFilter.setOnClickListener(new FilterClickListener(GpuImageUtils.effectConfigs[i], true));
                imageMeiYan.setImageResource(R.mipmap.filter_thumb_original);
            }else {
                textFilter.setText("滤镜");
                relativeFilter.setOnClickListener(new FilterClickListener(GpuImageUtils.effectConfigs[i],false));
                imageMeiYan.setImageResource(Utils.getDrawableRes(this,FILTER_THUMB_NAME+i));
            }
            binding.linearFilterItem.addView(filterView);
            // The inflated item had no parent, so its LinearLayout.LayoutParams exist only after
            // addView. Weight 1 shares the strip's width equally among items, each with a 5 dp
            // margin converted to pixels.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) filterView.getLayoutParams();
            params.weight = 1;
            int margins = Utils.dip2px(this, 5);
            params.setMargins(margins, margins, margins, margins);
            filterView.setLayoutParams(params);
        }
    }





    OnClickListener galleryListener = new OnClickListener() {

        @Override
        public void onClick(View v){//调用相册
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");

            // The request code records which Android version branch opened the picker.
            if (AndroidUtil.isKitKatOrLater()) {//版本4.4及以上
                startActivityForResult(intent, SELECT_PIC_KITKAT);
            } else {//版本小于4.4
                startActivityForResult(intent, IMAGE_REQUEST_CODE);
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String path = null;
        // Before 4.4 the Uri string is used as the path as it stands; from 4.4 FileUtils.getPath
        // resolves the Uri. If the result is not RESULT_OK, path stays null and the activity stays
        // open.
        if(requestCode == IMAGE_REQUEST_CODE && resultCode == RESULT_OK){
            path = data.getData().toString();
        } else if(requestCode == SELECT_PIC_KITKAT && resultCode == RESULT_OK){
            path = FileUtils.getPath(this, data.getData());
        }
        if(!TextUtils.isEmpty(path)){
            Intent intent = new Intent();
            intent.putExtra("imagePath", path);
            // The caller receives result code 2 with the path in the "imagePath" extra.
            setResult(2,intent);
            finish();
        }
    }

    OnClickListener cameraListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Passes the stored filter config so the captured image has the filter that was chosen
            // for the preview.
            binding.myGLSurfaceView.takePicture(new CameraGLSurfaceView.TakePictureCallback() {
                @Override
                public void takePictureOK(final Bitmap bmp) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            dialog = ProgressDialog.show(CameraActivity.this, null, "保存中...", false, false);
                            // The same millisecond value names both the saved file and its media
                            // store title.
                            long now = System.currentTimeMillis();
                            String filePath = FileUtils.saveBitmap(bmp, FileUtils.IMAGE_FULL_PATH, now + ".jpg");
                            try {
                                // After the image is inserted and the file is scanned, a
                                // one-second delay passes before the dialog is dismissed,
                                // "action.update.image.list" is broadcast and the activity
                                // finishes. If an exception is thrown, the dialog is dismissed, an
                                // error is shown and the activity stays open.
                                MediaStore.Images.Media.insertImage(getContentResolver(), filePath, now + ".jpg", null);
                                MediaScannerConnection.scanFile(CameraActivity.this, new String[]{filePath}, null, null);
                                sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + filePath)));
                                handler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        dialog.dismiss();
                                        sendBroadcast(new Intent("action.update.image.list"));
                                        finish();
                                    }
                                },1000);
                            } catch (Exception e) {
                                e.printStackTrace();
                                dialog.dismiss();
                                showError("保存失败", e);
                            }
                        }
                    });
                }
            }, null, mCurrentConfig, 1.0f, true);
        }
    };

    OnClickListener switchListener = new OnClickListener() {

        @Override
        public void onClick(View v) {//切换摄像头
            binding.myGLSurfaceView.switchCamera();
        }
    };

    SeekBar.OnSeekBarChangeListener onSeekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Divides progress by 100, so a progress of 45 sets intensity 0.45.
            float intensity = progress / 100.0f;
            binding.myGLSurfaceView.setFilterIntensity(intensity);
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }
    };

    OnClickListener closeFilterListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Closing hides both the filter strip and the seek bar.
            binding.linearFilter.setVisibility(View.GONE);
            binding.mSeekBar.setVisibility(View.GONE);
        }
    };

    OnClickListener expandedFilterListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // Only the strip is shown; the seek bar stays hidden until the beauty entry is tapped.
            binding.linearFilter.setVisibility(View.VISIBLE);
        }
    };

    /**
     * Each instance is bound to one filter config. The beauty flag decides whether the intensity
     * seek bar is shown after a tap.
     */
    private class FilterClickListener implements OnClickListener{
        private String config = null;
        private boolean beauty;

        public FilterClickListener(String config,boolean beauty){
            this.config = config;
            this.beauty = beauty;
        }

        @Override
        public void onClick(View v){
            // Applies the filter to the live preview and keeps it for the next capture.
            binding.myGLSurfaceView.setFilterWithConfig(config);
            mCurrentConfig = config;
            if(beauty){
                binding.mSeekBar.setVisibility(View.VISIBLE);
            }else{
                binding.mSeekBar.setVisibility(View.GONE);
            }
        }
    }
}
