// Stand-in for QQ's APNG drawable (com.tencent.image.ApngDrawable), the maker's image library, not rebuilt: draws
// the current frame of its ApngImage scaled to its bounds and moves to the next frame after the frame's delay while it
// is visible (it starts when shown or drawn); each finished play is told to the repeat listener with the number of
// plays so far.
package com.tencent.image;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class ApngDrawable extends Drawable implements Animatable, Runnable {
    private final ApngImage image;
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private OnPlayRepeatListener repeatListener;
    private boolean running;
    private boolean finished;

    public ApngDrawable(ApngImage image) {
        this.image = image;
    }

    public ApngImage getImage() {
        return image;
    }

    public void setOnPlayRepeatListener(OnPlayRepeatListener listener) {
        repeatListener = listener;
    }

    /** True for a file that is an animated PNG. */
    public static boolean isApngFile(File file) {
        if (file == null || !file.isFile()) return false;
        byte[] head = new byte[256];
        try (InputStream in = new FileInputStream(file)) {
            int n = in.read(head);
            return n > 0 && ApngImage.isApng(java.util.Arrays.copyOf(head, n));
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawBitmap(image.getCurrentFrame(), null, getBounds(), paint);
        if (!running && !finished && isVisible()) start();
    }

    @Override
    public void start() {
        if (finished || image.getFrameCount() < 2) return;
        running = true;
        // Scheduled again from now: a start before the drawable had a host scheduled nothing.
        unscheduleSelf(this);
        scheduleSelf(this, SystemClock.uptimeMillis() + image.getCurrentDelay());
    }

    @Override
    public void stop() {
        running = false;
        unscheduleSelf(this);
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void run() {
        if (!running) return;
        int plays = image.getPlayCount();
        boolean more = image.nextFrame();
        invalidateSelf();
        if (image.getPlayCount() != plays && repeatListener != null) {
            repeatListener.onPlayRepeat(image.getPlayCount());
        }
        if (more) {
            scheduleSelf(this, SystemClock.uptimeMillis() + image.getCurrentDelay());
        } else {
            running = false;
            finished = true;
        }
    }

    @Override
    public boolean setVisible(boolean visible, boolean restart) {
        boolean changed = super.setVisible(visible, restart);
        if (visible) start();
        else stop();
        return changed;
    }

    @Override
    public int getIntrinsicWidth() {
        return image.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return image.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public interface OnPlayRepeatListener {
        void onPlayRepeat(int index);
    }
}
