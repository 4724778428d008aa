package com.elrarix.image.mei.utils;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.ImageView;

import com.elrarix.image.mei.R;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.io.File;
import java.net.URLDecoder;

public class DisplayImageOptionsUtils {

    /**
     * Holds whichever options a set method built last; each call replaces it.
     */
    private static DisplayImageOptions options;

    /**
     * 设置加载、空白和加载失败显示的图片 和 其它异常状态下显示的图片
     *
     * @param resid 显示的图片id
     */
    public static DisplayImageOptions setDisplayImageOptions(int resid) {
        // The same resid serves as the loading, empty and failure image; RGB_565 uses 2 bytes per
        // pixel, half of ARGB_8888.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(resid)// 设置图片在下载期间显示的图片
                .showImageForEmptyUri(resid)// 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(resid)// 设置图片加载或解码过程中发生错误显示的图片
                .cacheInMemory(true)// 设置下载的图片是否缓存在内存中
                .cacheOnDisk(true)// 设置下载的图片是否缓存在SD卡中
                .considerExifParams(true) // 是否考虑JPEG图像EXIF参数（旋转，翻转）
                .displayer(new SimpleBitmapDisplayer())
                .bitmapConfig(Bitmap.Config.RGB_565).build();
        return options;
    }

    /**
     * 设置加载、空白和加载失败显示的图片 和 其它异常状态下显示的图片
     *
     * @param resid 显示的图片id
     */
    public static DisplayImageOptions setRoundDisplayImageOptions(int resid) {
        // The builder keeps only the last displayer given, so these options draw corners rounded
        // by 20 pixels.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(resid)// 设置图片在下载期间显示的图片
                .showImageForEmptyUri(resid)// 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(resid)// 设置图片加载或解码过程中发生错误显示的图片
                .cacheInMemory(true)// 设置下载的图片是否缓存在内存中
                .cacheOnDisk(true)// 设置下载的图片是否缓存在SD卡中
                .considerExifParams(true) // 是否考虑JPEG图像EXIF参数（旋转，翻转）
                .displayer(new SimpleBitmapDisplayer())
                .displayer(new RoundedBitmapDisplayer(20)) // 设置成圆角图片
                .bitmapConfig(Bitmap.Config.RGB_565).build();
        return options;
    }

    /**
     * Builds a fresh instance on each call and leaves the shared field alone; no displayer is set,
     * so the library default is used.
     */
    public static DisplayImageOptions defOptions() {
        return new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.default_product_list)// 设置图片在下载期间显示的图片
                .showImageForEmptyUri(R.mipmap.default_product_list)// 设置图片Uri为空或是错误的时候显示的图片
                .showImageOnFail(R.mipmap.default_product_list)// 设置图片加载或解码过程中发生错误显示的图片
                .cacheInMemory(true)// 设置下载的图片是否缓存在内存中
                .cacheOnDisk(true)// 设置下载的图片是否缓存在SD卡中
                .considerExifParams(true) // 是否考虑JPEG图像EXIF参数（旋转，翻转）
                .bitmapConfig(Bitmap.Config.RGB_565).build();
    }

    /**
     * 初始化图片加载控件
     *
     * @param context 上下文
     */
    @SuppressWarnings("deprecation")
    public static ImageLoaderConfiguration initImageLoader(Context context) {
        // The result must be passed to ImageLoader.getInstance().init before any loadImage call,
        // or displayImage throws.
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);
        // Thread.NORM_PRIORITY - 2 is 5 - 2 = 3, below the UI thread.
        config.threadPriority(Thread.NORM_PRIORITY - 2);
        // Keeps only one decoded size per URI in the memory cache.
        config.denyCacheImageMultipleSizesInMemory();
        config.diskCacheFileNameGenerator(new Md5FileNameGenerator());
        config.diskCacheSize(50 * 1024 * 1024); // 50 MiB
        // LIFO loads the most recently requested images first, for example the rows just scrolled
        // into view.
        config.tasksProcessingOrder(QueueProcessingType.LIFO);
        config.writeDebugLogs();
        return config.build();
    }

    public static void loadImage(ImageView imageView, String url, DisplayImageOptions options,
                                 ImageLoadingListener imageLoadingListener) {
        if (!TextUtils.isEmpty(url)) {
            if (!url.startsWith("file://") && !url.startsWith("http")) {
                try {
                    url = Uri.fromFile(new File(url)).toString();
                    url = URLDecoder.decode(url, "UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            ImageLoader.getInstance().displayImage(url, imageView, options, imageLoadingListener);
        } else {
            imageView.setImageResource(R.mipmap.default_product_list);
        }
    }

    /**
     * Same flow as the listener overload, without callbacks.
     */
    public static void loadImage(ImageView imageView, String url, DisplayImageOptions options) {
        if (!TextUtils.isEmpty(url)) {
            if (!url.startsWith("file://") && !url.startsWith("http")) {
                try {
                    url = Uri.fromFile(new File(url)).toString();
                    url = URLDecoder.decode(url, "UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            ImageLoader.getInstance().displayImage(url, imageView, options);

        } else {
            imageView.setImageResource(R.mipmap.default_product_list);
        }

    }

    /**
     * Lets layouts set an ImageView's image with the "bind:image" attribute, using defOptions.
     */
    @BindingAdapter(value = {"bind:image"})
    public static void imageLoader(ImageView imageView, String url) {
        loadImage(imageView, url, defOptions());
    }

    /**
     * A url that contains the external storage root is decoded as a file; any other url is looked
     * up in the loader's disk cache by that same key. The result is null when nothing is cached or
     * decoding fails, and decoding is at full size.
     */
    public static Bitmap getBitmap(String url) {
        Bitmap bitmap;
        if (url.contains(Environment.getExternalStorageDirectory().toString())) {
            bitmap = BitmapFactory.decodeFile(url);
        } else {
            File file = ImageLoader.getInstance().getDiskCache().get(url);
            if (file != null) {
                bitmap = BitmapFactory.decodeFile(file.getPath());
            } else {
                bitmap = null;
            }

        }
        return bitmap;
    }

}
