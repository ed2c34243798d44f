/*
 * Puts a MyTextureView into a given FrameLayout and drives a DrawSpriteThread from the view's
 * surface lifecycle. When the texture becomes available, one thread starts on a Surface wrapping
 * it. When the texture is destroyed, or the view reports a detach exception, that thread is
 * stopped and dropped. Sprite requests go to the current thread and fail quietly while none
 * exists. setPaint must come before the surface is ready, since the paint is handed over only when
 * the thread is created.
 */
package com.tencent.ilive.uicomponent.floatheartcomponent.lightsurface.engine;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tencent.falco.utils.UIUtil;
import com.tencent.ilive.uicomponent.floatheartcomponent.lightsurface.sprite.ImageSprite;
import com.tencent.ilive.uicomponent.floatheartcomponent.lightsurface.sprite.Sprite;

public class TextureEngine implements TextureView.SurfaceTextureListener, IEngine {
    public static final String TAG = "TextureEngine";

    private MyTextureView mTextureView;
    private DrawSpriteThread mThread;
    private int mClearColor = Integer.MIN_VALUE;
    private Rect mSurfaceRect = new Rect();
    private Paint mPaint;
    private Context mContext;
    private FrameLayout mRootView;

    /**
     * Fixes the drawing rect from 95 and 250 through UIUtil.dp2px, width then height, anchored at
     * the origin. Each frame locks only this area, whatever size the view gets.
     */
    public TextureEngine(FrameLayout rootView) {
        this.mContext = rootView.getContext();
        this.mRootView = rootView;
        int height = UIUtil.dp2px(mContext, 250.0F);
        mSurfaceRect.set(0, 0, UIUtil.dp2px(mContext, 95.0F), height);
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
        Log.i(TAG, "onSurfaceTextureAvailable");

        // The null check keeps at most one thread per engine; a new one starts only after
        // stopEngine or resume has cleared the field.
        if (mThread == null) {
            mThread = new DrawSpriteThread("draw_thread", mPaint, new Surface(surface), mSurfaceRect);
            mThread.start();
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
        Log.i(TAG, "onSurfaceTextureSizeChanged");
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        Log.i(TAG, "onSurfaceTextureDestroyed");
        // 当TextureView释放过程就不会去调用绘制
        stopEngine();
        // Returning true means TextureView releases the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    @Override
    public void pauseEngine() {
    }

    @Override
    public void resume() {
        // Stops and forgets the thread, so the next available surface starts a new one.
        stopEngine();
        mThread = null;
    }

    public void setClearColor(int clearColor) {
        this.mClearColor = clearColor;
    }

    /**
     * Order matters: stopThread makes the loop condition false and wakes a paused wait, interrupt
     * breaks a sleep, and join waits up to 150 ms before the pool is cleared and the field reset.
     * Does nothing when no thread exists.
     */
    @Override
    public void stopEngine() {
        if (mThread != null) {
            mThread.stopThread();

            try {
                mThread.interrupt();
                mThread.join(150L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            mThread.threadClear();
            mThread = null;
        }
    }

    @Override
    public void cancelSprite(Sprite sprite) {
        if (mThread != null) {
            mThread.removeSprite(sprite);
        }
    }

    @Override
    public boolean startSprite(Sprite sprite) {
        // False when no thread exists or the thread is paused.
        return mThread != null && mThread.addSprite(sprite);
    }

    @Override
    public ImageSprite getImageSprite() {
        // Null when no thread exists or its pool has been cleared.
        return mThread != null ? mThread.getImageSprite() : null;
    }

    @Override
    public void initView() {
        initView(null);
    }

    @Override
    public void initView(FrameLayout.LayoutParams params) {
        mTextureView = new MyTextureView(mContext);
        mTextureView.setSurfaceTextureListener(this);
        mTextureView.setListener(mListener);
        // Without params the view fills the root layout.
        if (params == null) {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup
                    .LayoutParams.MATCH_PARENT);
            mRootView.addView(mTextureView, params);
        } else {
            mRootView.addView(mTextureView, params);
        }
    }

    public void setPaint(Paint paint) {
        mPaint = paint;
    }

    /**
     * Created with the engine so initView can hand it to the view.
     */
    private MyTextureView.TextureExceptionListener mListener = new MyTextureView.TextureExceptionListener() {
        @Override
        public void onTextureException() {
            Log.i(TAG, "TextureView exception, just clear");
            stopEngine();
        }
    };

    /**
     * An engine with no thread counts as paused.
     */
    public boolean isPausedEngine() {
        return mThread == null || mThread.isPause();
    }
}
