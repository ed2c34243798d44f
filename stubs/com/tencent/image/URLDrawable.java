// Stand-in for QQ's URL image loader (com.tencent.image.URLDrawable), the maker's image library, not rebuilt: a
// drawable that fetches its picture (http(s) or a file path) on a worker thread, decodes it with BitmapFactory and
// draws it once loaded; until then it draws nothing (or the options' loading drawable), after a failure the options'
// failed drawable.
package com.tencent.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class URLDrawable extends Drawable {
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(2);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String url;
    private final URLDrawableOptions options;
    private volatile Drawable currDrawable;

    private URLDrawable(String url, URLDrawableOptions options) {
        this.url = url;
        this.options = options;
        this.currDrawable = options.mLoadingDrawable;
    }

    public static URLDrawable getDrawable(String url) {
        return getDrawable(url, URLDrawableOptions.obtain());
    }

    public static URLDrawable getDrawable(String url, URLDrawableOptions options) {
        URLDrawable drawable = new URLDrawable(url, options == null ? URLDrawableOptions.obtain() : options);
        drawable.startDownload();
        return drawable;
    }

    public Drawable getCurrDrawable() {
        return currDrawable;
    }

    private void startDownload() {
        LOADER.execute(() -> {
            Bitmap bitmap = null;
            try (InputStream in = open(url)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Throwable t) {
                // No picture: the loading (or failed) drawable stays.
            }
            final Bitmap loaded = bitmap;
            MAIN.post(() -> {
                if (loaded != null) {
                    currDrawable = new BitmapDrawable(null, loaded);
                    currDrawable.setBounds(getBounds());
                    invalidateSelf();
                } else if (options.mFailedDrawable != null) {
                    currDrawable = options.mFailedDrawable;
                    invalidateSelf();
                }
            });
        });
    }

    private static InputStream open(String url) throws Exception {
        if (url.startsWith("http://") || url.startsWith("https://")) {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10_000);
            connection.setReadTimeout(10_000);
            return connection.getInputStream();
        }
        return new FileInputStream(url.startsWith("file://") ? url.substring(7) : url);
    }

    @Override
    public void draw(Canvas canvas) {
        Drawable drawable = currDrawable;
        if (drawable != null) {
            drawable.setBounds(getBounds());
            drawable.draw(canvas);
        }
    }

    @Override
    public int getIntrinsicWidth() {
        Drawable drawable = currDrawable;
        return drawable != null ? drawable.getIntrinsicWidth() : options.mRequestWidth;
    }

    @Override
    public int getIntrinsicHeight() {
        Drawable drawable = currDrawable;
        return drawable != null ? drawable.getIntrinsicHeight() : options.mRequestHeight;
    }

    @Override
    public void setAlpha(int alpha) {
        Drawable drawable = currDrawable;
        if (drawable != null) drawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        Drawable drawable = currDrawable;
        if (drawable != null) drawable.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public interface URLDrawableListener {
        void onLoadCanceled(URLDrawable drawable);

        void onLoadFialed(URLDrawable drawable, Throwable cause);

        void onLoadProgressed(URLDrawable drawable, int progress);

        void onLoadSuccessed(URLDrawable drawable);
    }

    /** How a picture is asked for: the size wanted and what shows while loading or after a failure. */
    public static class URLDrawableOptions {
        public int mRequestWidth;
        public int mRequestHeight;
        public Drawable mLoadingDrawable;
        public Drawable mFailedDrawable;

        public static URLDrawableOptions obtain() {
            return new URLDrawableOptions();
        }
    }
}
