/*
 * Wraps the shared Universal Image Loader instance with one set of display options. getImgMager
 * creates the singleton and fetches the loader on first use. On every call it also rebuilds the
 * static options, so the given drawable shows while loading, for an empty URL and on failure. The
 * options last until the next getImgMager call, which is why callers chain
 * getImgMager(res).loadImg(view, url).
 */
package com.velriria.shelan.manager;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class ImageLoaderManager {
    private static ImageLoaderManager manager;
    private static DisplayImageOptions options;
    private static ImageLoader imgLoader;

    public static ImageLoaderManager getImgMager(int defaultImg) {
        if (manager == null) {
            manager = new ImageLoaderManager();
            imgLoader = ImageLoader.getInstance();
        }
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        options = builder.showImageOnLoading(// resource or drawable
                defaultImg)
                // resource or drawable
                .showImageForEmptyUri(defaultImg)
                // resource or drawable
                .showImageOnFail(defaultImg) // 设置图片加载或解码过程中发生错误显示的图片
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_INT)
                .cacheOnDisc(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.ARGB_8888).build(); // 设置图片的解码类
        return manager;
    }

    /**
     * Does nothing while imgLoader or options is still null, which is the case only before the
     * first getImgMager call.
     */
    public void loadImg(ImageView imgView, String imgUrl) {
        if (imgLoader != null && options != null)
            imgLoader.displayImage(imgUrl, imgView, options);
    }

    public void loadImg(ImageView imgView, String imgUrl,
                        ImageLoadingListener imgListener) {
        if (imgLoader != null && options != null)
            imgLoader.displayImage(imgUrl, imgView, options, imgListener);
    }

    /**
     * Loads without a target view and without the stored options. The default image, cache and
     * decode settings therefore do not apply, and the bitmap arrives only through the listener.
     */
    public void loadImage(String imgUrl, ImageLoadingListener imgListener) {
        if (imgLoader != null && options != null)
            imgLoader.loadImage(imgUrl, imgListener);
    }
}
