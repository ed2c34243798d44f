package com.tencent.falco.base.libapi.imageloader;

import android.widget.ImageView;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

/**
 * Loads images from URLs into views, or hands the bitmap to a listener.
 */
public interface ImageLoaderInterface extends ServiceBaseInterface {
    void displayImage(String url, ImageView imageView);

    void displayImage(String url, ImageView imageView, DisplayImageOptions options);

    void displayImage(String url, ImageView imageView, DisplayImageOptions options, ImageLoadingListener listener);

    void loadImage(String url, DisplayImageOptions options, ImageLoadingListener listener);
}
