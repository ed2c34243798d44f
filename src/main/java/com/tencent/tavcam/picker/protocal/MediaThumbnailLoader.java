package com.tencent.tavcam.picker.protocal;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

/**
 * 媒体图片加载器实现
 */
public interface MediaThumbnailLoader {

    /**
     * 设置没有加载失败，加载失败的前景图片及圆角
     *
     * @param context
     * @param imageView
     * @param url
     * @param placeholder
     * @param errResId
     * @param radius
     */
    void loadThumbnail(@NonNull Context context, @NonNull ImageView imageView, String url, boolean isDynamic,
                       @DrawableRes int placeholder, @DrawableRes int errResId, int radius);

    /**
     * 用户从相册获取的全尺寸缩略图分辨率较高的场景
     *
     * @param context
     * @param imageView
     * @param url
     * @param placeholder
     * @param errResId
     * @param radius
     */
    void loadThumbnail(@NonNull Context context, @NonNull ImageView imageView, String url, boolean isDynamic,
                       int width, int height,
                       @DrawableRes int placeholder, @DrawableRes int errResId, int radius);

    /**
     * 用来指定大小场景
     *
     * @param context
     * @param iv
     * @param uri
     * @param w
     * @param h
     * @param placeholder
     * @param errResId
     */
    void loadThumbnail(@NonNull Context context, @NonNull ImageView iv,
                       String uri, int w, int h, @DrawableRes int placeholder, @DrawableRes int errResId);

}
