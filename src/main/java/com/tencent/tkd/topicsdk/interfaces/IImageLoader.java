/*
 * Image loading hook: load takes a context, a path, an optional target ImageView and an option
 * object describing how to draw the image.
 */
package com.tencent.tkd.topicsdk.interfaces;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IImageLoader {

    public void load(@NotNull Context context, @NotNull String path, @Nullable ImageView imageView, @NotNull ImageLoaderOption option);

    /**
     * Mutable options holder: radius, width and height stay zero, and the drawables and scaleType
     * stay null, unless set.
     */
    public class ImageLoaderOption {
        public int radius;
        @Nullable
        public Drawable loading;
        @Nullable
        public Drawable error;
        public int width;
        public int height;
        public ImageView.ScaleType scaleType;
    }
}
