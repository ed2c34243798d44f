/*
 * Image view that draws a fixed background bitmap and then one of two faces: while idle, the set
 * image shown only below a sine wave whose height follows waveHeightPercent; while loading, that
 * image with a 19-frame sequence drawn over it. Each onDraw advances either the wave phase or the
 * frame index and schedules a WaveFrameRunnable 10 ms later on a main-looper handler, after
 * dropping any earlier one. startLoadingAnimation and stopLoadingAnimation only switch the mode,
 * and setImageDrawable caches the image as sourceBitmap for both modes.
 */
package com.tencent.rijvideo.widget.refreshable.refreshanimation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.tencent.rijvideo.R;

/**
 * 下拉刷新动画的眼睛
 */
public class RefreshEyeView extends AppCompatImageView {
    
    private Paint paint = new Paint();
    
    /**
     * Nineteen frames, indices 0 to 18, filled in init and cycled by onDraw.
     */
    private Bitmap[] frames = new Bitmap[18 + 1];
    
    private Bitmap sourceBitmap;
    private Bitmap backgroundBitmap;
    /**
     * Controls how far the wave rises over the image; drawWave turns it into the wave's baseline.
     */
    private double waveHeightPercent = 0.0;
    /**
     * Offset of the sine, advanced by waveSpeed on each idle draw so the wave scrolls sideways.
     */
    private double wavePhase = 0.0;
    private double waveSpeed = 0.20000000298023224;
    
    private int frameIndex = 0;
    private boolean loading = false;
    /**
     * Time of the last frame switch, checked against a 55 ms step.
     */
    private long lastFrameTime = 0;
    
    private PaintFlagsDrawFilter drawFilter;
    private Handler handler = new Handler(Looper.getMainLooper());
    
    /**
     * 绘制波浪动画
     */
    private Bitmap drawWave(Bitmap bitmap, int width, int height) {
        // The paint is reused across calls, so reset clears the SRC_IN mode left by the previous
        // call before the lines are drawn.
        paint.reset();
        Bitmap bmp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas switchCanvas = new Canvas(bmp);
        // Baseline as a fraction of height is 0.3 + (1 - percent), e.g. height 100 and percent 0.5
        // give a baseline at y 80 that swings by 22 px; percent 0 puts it at 130, below the bitmap
        // even at a crest, and percent 1 puts it at 30.
        double top = 0.3 + (1.0 - 1.0 * waveHeightPercent);
        // Draws one vertical line per column, from far below the bitmap (4 × height) up to the
        // wave's y, which covers everything under the wave.
        for (int n = 0; n < width; n++) {
            // y = Asin(wx+b)+h ，各参数依次为：振幅、圆频率、偏移量、高度
            float startX = (float) n;
            float startY = (float) ((height * 4));
            float stopX = (float) n;
            float stopY = (float) (22.0 * Math.sin(2.827433388230814 / width * n + wavePhase) + height * top);
            switchCanvas.drawLine(startX, startY, stopX, stopY, paint);
        }
        // SRC_IN keeps source pixels only where the lines were drawn, so the image appears only
        // below the wave.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        switchCanvas.drawBitmap(bitmap, 0, 0, paint);
        return bmp;
    }
    
    public RefreshEyeView(Context context) {
        super(context);
        init();
    }
    
    public RefreshEyeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    
    public RefreshEyeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    
    /**
     * Each constructor calls this once: it loads the background and all frames, and
     * setWillNotDraw(false) makes onDraw run.
     */
    public void init() {
        lastFrameTime = System.currentTimeMillis();
        drawFilter = new PaintFlagsDrawFilter(0, 3);
        setWillNotDraw(false);
        backgroundBitmap = toBitmap(getResources().getDrawable(R.drawable.readinjoy_refresh_view_loading_image_bg));
        paint.setAntiAlias(true);
        frames[0] = toBitmap(getResources().getDrawable(R.drawable.readinjoy_refresh_view_loading_image_00000));
        frames[1] = toBitmap(getResources().getDrawable(R.drawable.readinjoy_refresh_view_loading_image_00001));
        frames[2] = toBitmap(getResources().getDrawable(R.drawable.readinjoy_refresh_view_loading_image_00002));
        frames[3] = toBitmap(getResources().getDrawable(R.drawable.readinjoy_refresh_view_loading_image_00003));
        frames[4] = toBitmap(getResources().getDrawable(R.drawable.readinjoy_refresh_view_loading_image_00004));
        frames[5] = toBitmap(getResources().getDrawable(R.drawable.readinjoy_refresh_view_loading_image_00005));
        frames[6] = toBitmap(getResources().getDrawable(R.drawable.readinjoy_refresh_view_loading_image_00006));
        frames[7] = toBitmap(getResources().getDrawable(R.drawable.readinjoy_refresh_view_loading_image_00007));
        frames[8] = toBitmap(getResources().getDrawable(R.drawable.readinjoy_refresh_view_loading_image_00008));
        frames[9] = toBitmap(getResources().getDrawable(R.drawable.readinjoy_refresh_view_loading_image_00009));
        frames[10] = toBitmap(getResources().getDrawable(R.drawable.readinjoy_refresh_view_loading_image_00010));
        frames[11] = toBitmap(getResources().getDrawable(R.drawable.readinjoy_refresh_view_loading_image_00011));
        frames[12] = toBitmap(getResources().getDrawable(R.drawable.readinjoy_refresh_view_loading_image_00012));
        frames[13] = toBitmap(getResources().getDrawable(R.drawable.readinjoy_refresh_view_loading_image_00013));
        frames[14] = toBitmap(getResources().getDrawable(R.drawable.readinjoy_refresh_view_loading_image_00014));
        frames[15] = toBitmap(getResources().getDrawable(R.drawable.readinjoy_refresh_view_loading_image_00015));
        frames[16] = toBitmap(getResources().getDrawable(R.drawable.readinjoy_refresh_view_loading_image_00016));
        frames[17] = toBitmap(getResources().getDrawable(R.drawable.readinjoy_refresh_view_loading_image_00017));
        frames[18] = toBitmap(getResources().getDrawable(R.drawable.readinjoy_refresh_view_loading_image_00018));
        
    }
    
    /**
     * Restarting sets frameIndex to 0, so the first frame switch shows frame 1.
     */
    public void startLoadingAnimation() {
        loading = true;
        frameIndex = 0;
    }
    
    public void stopLoadingAnimation() {
        loading = false;
    }
    
    public double getWaveHeightPercent() {
        return waveHeightPercent;
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制背景
        canvas.drawBitmap(backgroundBitmap, 0, 0, null);
        if (!loading) {
            // 如果不是正刷新，绘制波浪进度条
            canvas.setDrawFilter(drawFilter);
            // 绘制波浪动画
            if (sourceBitmap != null) {
                // A new wave bitmap is built on every idle draw; with no image set, only the
                // background is drawn.
                canvas.drawBitmap(drawWave(sourceBitmap, sourceBitmap.getWidth(), sourceBitmap.getHeight()), 0, 0, null);
            }
            // Keeps the phase bounded by restarting it at 0 once it passes the limit.
            if (wavePhase > 999999999.0D) {
                wavePhase = 0.0D;
            }
            wavePhase += waveSpeed;
        } else {
            // 如果是刷新中，绘制动画帧
            long currentTime = System.currentTimeMillis();
            // 绘制底图
            canvas.drawBitmap(sourceBitmap, 0, 0, null);
            // The frame advances only when at least 55 ms have passed since the last switch, and
            // the modulo wraps 18 back to 0; both paths draw the current frame 11 dp across and 8
            // dp down.
            if (currentTime >= lastFrameTime + 55) {
                // 切换帧序号
                frameIndex = (frameIndex + 1) % (1 + 18);
                canvas.drawBitmap(
                    frames[frameIndex],
                    dpToPx(getContext(), 11),
                    dpToPx(getContext(), 8),
                    null
                );
                lastFrameTime = currentTime;
            } else {
                // 绘制当前帧
                canvas.drawBitmap(
                    frames[frameIndex],
                    dpToPx(getContext(), 11),
                    dpToPx(getContext(), 8),
                    null
                );
            }
        }
        // At most one runnable stays queued: earlier posts are removed before the next is
        // scheduled 10 ms out.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new WaveFrameRunnable(RefreshEyeView.this), 10);
        
    }
    
    @Override
    public void setImageDrawable(Drawable drawable) {
        // Caches the image as a bitmap for onDraw; a null drawable leaves the previous bitmap in
        // place (see toBitmap).
        sourceBitmap = toBitmap(drawable);
        super.setImageDrawable(drawable);
    }
    
    public void setWaveHeightPercent(double waveHeightPercent) {
        this.waveHeightPercent = waveHeightPercent;
    }
    
    /**
     * Renders the drawable at its intrinsic size into a new ARGB_8888 bitmap, so it must report a
     * positive intrinsic width and height; a null drawable returns the current sourceBitmap.
     */
    private Bitmap toBitmap(Drawable drawable) {
        if (drawable == null) {
            return sourceBitmap;
        }
        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);
        return bitmap;
    }
    
    /**
     * Adds 0.5 before truncating so the result rounds to the nearest pixel, e.g. 11 dp at density
     * 2.75 is 30.25, +0.5 gives 30.75, truncated to 30.
     */
    private int dpToPx(Context context, double dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dp * scale + 0.5);
    }
    
}
