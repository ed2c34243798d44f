// Stand-in for QQ's URL image loader (com.tencent.image.URLDrawable), the maker's image library, not rebuilt: a
// drawable that fetches its picture (http(s) or a file path) on a worker thread, decodes it with BitmapFactory and
// draws it once loaded; until then it draws nothing (or the options' loading drawable), after a failure the options'
// failed drawable. With mUseApngImage an animated PNG becomes an ApngDrawable. The bytes of the last pictures are kept
// in memory by address, so asking again for one of them loads it at once; the listener hears how a load ends.
package com.tencent.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Bundle;
import android.os.Looper;
import android.util.LruCache;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class URLDrawable extends Drawable implements Drawable.Callback {
    public static final int LOADING = 0;
    public static final int SUCCESSED = 1;
    public static final int FAILED = 2;
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(2);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final LruCache<String, byte[]> MEMORY = new LruCache<String, byte[]>(8 * 1024 * 1024) {
        @Override
        protected int sizeOf(String key, byte[] value) {
            return value.length;
        }
    };

    private final String url;
    private final URLDrawableOptions options;
    private volatile Drawable currDrawable;
    private volatile int status = LOADING;
    private URLDrawableListener listener;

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
        byte[] cached = MEMORY.get(drawable.url);
        if (cached != null && drawable.decode(cached)) {
            drawable.status = SUCCESSED;
        } else {
            drawable.startDownload();
        }
        return drawable;
    }

    /** A picture from a file on this device (a path or a file:// address). */
    public static URLDrawable getFileDrawable(String path, URLDrawableOptions options) {
        return getDrawable(path, options);
    }

    public Drawable getCurrDrawable() {
        return currDrawable;
    }

    public int getStatus() {
        return status;
    }

    public void setURLDrawableListener(URLDrawableListener listener) {
        this.listener = listener;
    }

    private boolean decode(byte[] bytes) {
        Drawable decoded = null;
        try {
            if (options.mUseApngImage && ApngImage.isApng(bytes)) {
                Bundle extra = options.mExtraInfo instanceof Bundle ? (Bundle) options.mExtraInfo : null;
                decoded = new ApngDrawable(new ApngImage(bytes, false, extra));
            } else {
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                if (bitmap != null) decoded = new BitmapDrawable(null, bitmap);
            }
        } catch (Throwable t) {
            // Not decodable: the loading (or failed) drawable stays.
        }
        if (decoded == null) return false;
        currDrawable = decoded;
        decoded.setCallback(this);
        decoded.setBounds(getBounds());
        decoded.setVisible(isVisible(), false);
        return true;
    }

    private void startDownload() {
        LOADER.execute(() -> {
            byte[] bytes = null;
            Throwable error = null;
            try (InputStream in = open(url)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
                bytes = out.toByteArray();
            } catch (Throwable t) {
                error = t;
            }
            final byte[] loaded = bytes;
            final Throwable cause = error;
            MAIN.post(() -> {
                if (loaded != null && decode(loaded)) {
                    MEMORY.put(url, loaded);
                    status = SUCCESSED;
                    invalidateSelf();
                    if (listener != null) listener.onLoadSuccessed(this);
                } else {
                    status = FAILED;
                    if (options.mFailedDrawable != null) {
                        currDrawable = options.mFailedDrawable;
                        invalidateSelf();
                    }
                    if (listener != null) listener.onLoadFialed(this, cause);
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

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        Drawable drawable = currDrawable;
        if (drawable != null) drawable.setVisible(visible, restart);
        return super.setVisible(visible, restart);
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
        scheduleSelf(what, when);
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
        unscheduleSelf(what);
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
        /** An animated PNG is played (an ApngDrawable) rather than shown as its still image. */
        public boolean mUseApngImage;
        /** Extra settings of the decoder, such as ApngImage.KEY_LOOP in a Bundle. */
        public Object mExtraInfo;
        /** A GIF is asked to play; there is no GIF decoder here, so its first frame shows. */
        public boolean mPlayGifImage;
        /** The SharpP form is asked of the server; there is no SharpP decoder here, so the answer must be a plain image. */
        public boolean mUseSharpPImage;

        public static URLDrawableOptions obtain() {
            return new URLDrawableOptions();
        }
    }
}
