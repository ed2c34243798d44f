/*
 * Copies camera preview textures into a recording Surface on a dedicated render thread. start
 * queues onStart, which wraps the Surface in an EGL window surface sharing the given context and
 * compiles the copy shader. Each onRenderRecordFrame queues a size update and a draw. stop queues
 * onStop, which tears everything down and ends the thread. Frames arriving before start, or closer
 * together than the minimum interval scaled by speed, are dropped, which caps the recorded frame
 * rate. The mvp matrix scales the preview so it covers the whole record surface.
 */
package com.tencent.tavcam.record.renderer;

import android.opengl.EGLContext;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.util.Log;
import android.view.Surface;

import androidx.annotation.NonNull;

import com.tencent.tavcam.base.common.TAVCamConfig;
import com.tencent.tavcam.base.common.log.Logger;
import com.tencent.tavcam.record.listener.OnRecordFrameListener;

import java.util.Locale;

/**
 * 相机录制时渲染工具类,设置预览frame缓冲纹理到指定的输入Surface
 */
public class CameraRecordRenderer implements OnRecordFrameListener {
    private static final String TAG = "CameraRecordRenderer";
    private final float[] mMvpMatrix = new float[16]; // 预览frame绘制到录制surface的mvp矩阵
    @NonNull  // 录制的输入Surface
    private final Surface inputSurface;
    private int mTextureWidth, mTextureHeight; // 预览frame纹理宽、高
    private int mRecordWidth, mRecordHeight;   // 录制Surface的宽、高
    /**
     * Multiplies the gap between camera timestamps before the frame-rate check, so a higher speed
     * lets fewer frames through.
     */
    private float speed;  // 变速速率
    private RecordFrameListener mRecordFrameListener; // 录制frame监听器
    private long mLastTimestamp; // 上一帧的时间戳
    private InputSurface mRecordSurface;  // 录制Surface
    private GLRecordFilter mRecordFilter; // 录制过程中的滤镜,把frame拷贝到录制输入surface中
    private volatile RecordRenderThread mRenderThread; // 录制render线程
    /**
     * Minimum gap between recorded frames: 1000 divided by
     * TAVCamConfig.LIGHT_RECORD_MAX_FRAME_RATE.
     */
    private final double mMinDuration;

    private static final double TIME_BASE_US = 1e6; // 微秒到秒的倍率
    private static final double TIME_BASE_MS = 1e3; // 毫秒到秒的倍率

    /**
     * 构造函数
     *
     * @param inputSurface 录制的输入surface
     */
    public CameraRecordRenderer(@NonNull Surface inputSurface) {
        this.inputSurface = inputSurface;
        this.mTextureWidth = -1;
        this.mTextureHeight = -1;
        this.mRecordWidth = -1;
        this.mRecordHeight = -1;
        this.speed = 1.0f;
        this.mRecordFrameListener = null;
        this.mLastTimestamp = -1;
        this.mRecordSurface = null;
        this.mMinDuration = TIME_BASE_MS / TAVCamConfig.LIGHT_RECORD_MAX_FRAME_RATE;
        Matrix.setIdentityM(mMvpMatrix, 0);
        this.mRecordFilter = new GLRecordFilter();
        this.mRenderThread = null;
    }

    public interface RecordFrameListener {

        /**
         * 录制service已开启
         */
        void onRecordFrameStarted();

        /**
         * 录制frame已停止
         */
        void onRecordFrameStop();

        /**
         * 一帧已录制完成
         *
         * @param timestamp 帧对应的时间戳
         */
        void onDrawRecordFrame(long timestamp);
    }

    /**
     * 视频绘制当前画布居中
     */
    private void adjustMvpMatrix() {
        // The -1 sentinels mean a size has not been set yet, so the matrix is only computed once
        // both sizes are known.
        if (mTextureWidth < 0 || mTextureHeight < 0 || mRecordWidth < 0 || mRecordHeight < 0) {
            return;
        }
        // 1.更新矩阵
        float scaleX = mRecordWidth * 1.0f / mTextureWidth;
        float scaleY = mRecordHeight * 1.0f / mTextureHeight;
        // Taking the larger factor makes the frame cover the surface and crop the overflow,
        // centred. Example: texture 1080x1920 into 720x1080 gives scales 0.667 and 0.5625. With
        // scale 0.667, the render size is 720x1280, so the matrix scales by 1.0 and 1.185 and
        // trims the top and bottom.
        float scale = Math.max(scaleX, scaleY);
        float renderWidth = mTextureWidth * scale;
        float renderHeight = mTextureHeight * scale;
        Logger.d(TAG, String.format(Locale.getDefault(), "size(%1.0f,%1.0f),scale(%f,%f),mat(%f,%f)",
                renderWidth, renderHeight,
                scaleX, scaleY,
                renderWidth / mRecordWidth, renderHeight / mRecordHeight));
        Matrix.setIdentityM(mMvpMatrix, 0);
        Matrix.scaleM(mMvpMatrix, 0, renderWidth / mRecordWidth, renderHeight / mRecordHeight, 1.0f);
        // 2.updateMatrix
        if (mRecordFilter != null) {
            mRecordFilter.updateMvpMatrix(mMvpMatrix, 0);
        }
    }

    /**
     * 是否不能进行绘制
     *
     * @return true：不可以；false：可以
     */
    private boolean canDraw() {
        // After onStop both the filter and the surface are null, so every later frame is refused
        // here.
        return mRecordFilter == null || mRecordSurface == null || mRecordWidth < 0 || mRecordHeight < 0;
    }

    /**
     * 当前frame是否应该被抛弃,为了实现在光录录制的时候不时刻录制,实现固定的帧率录制
     *
     * @param timestamp 当前采集到的帧时间戳
     * @return true：丢弃，false：不丢弃
     */
    private boolean isLargeThan60Fps(long timestamp) {
        // The first frame, with mLastTimestamp at -1, is never dropped, nor is any timestamp that
        // does not move forward. Example with speed 1: a gap of 20,000,000 becomes 20 after
        // dividing by 1e6, and is dropped if mMinDuration is larger, such as 33.3.
        return timestamp >= 0 && mLastTimestamp >= 0 && timestamp > mLastTimestamp &&
                (timestamp - mLastTimestamp) * speed / TIME_BASE_US < mMinDuration;
    }

    /**
     * 绘制frame到录制window surface
     *
     * @param frameTextureId 绘制的帧frame
     * @param timeStamp      绘制帧的时间戳
     */
    public void onDrawFrame(int frameTextureId, long timeStamp) {
        if (canDraw()) {
            Logger.d(TAG, "filter is init not yet!");
            return;
        }
        if (isLargeThan60Fps(timeStamp)) {
            Logger.v(TAG, "draw frame: give up record ts " + timeStamp);
            return;
        }
        Logger.d(TAG, "onDrawFrame: " + frameTextureId + ", timeStamp: " + timeStamp);
        // 1.设置上一帧的时间戳
        mLastTimestamp = timeStamp;
        // 2.确认当前context是录制的surface的context
        mRecordSurface.makeCurrent();
        // 3.设置viewport
        GLES20.glViewport(0, 0, mRecordWidth, mRecordHeight);
        // 4.进行绘制
        mRecordFilter.drawFrame(frameTextureId);
        // 5.设置时间戳,并进行显示
        mRecordSurface.setPresentationTime(timeStamp);
        // The presentation time must be set before swapBuffers so the frame is queued with this
        // timestamp.
        mRecordSurface.swapBuffers();
        // 6.通知录制滤镜已经录制完成一帧数据
        if (mRecordFrameListener != null) {
            mRecordFrameListener.onDrawRecordFrame(timeStamp);
        }
    }

    /**
     * 渲染frame,切换到服务的GL线程进行处理
     *
     * @param frameTextureId 当前帧
     * @param textureWidth   帧的宽
     * @param textureHeight  帧的高
     * @param timeStamp      帧的时间戳
     */
    @Override
    public void onRenderRecordFrame(int frameTextureId, int textureWidth, int textureHeight, long timeStamp) {
        // Reading the volatile field once keeps the null check and the queueEvent call on the same
        // thread object, even if onStop clears the field meanwhile.
        RecordRenderThread renderThread = mRenderThread;
        if (renderThread != null) {
            renderThread.queueEvent(
                    new Runnable() {
                        @Override
                        public void run() {
                            // Runs on the render thread ahead of the draw, so a size change
                            // updates the matrix before this frame is drawn.
                            setTextureSize(textureWidth, textureHeight);
                            onDrawFrame(frameTextureId, timeStamp);
                        }
                    }
            );
        }
    }

    /**
     * 开始录制
     *
     * @param eglContext ContextEGL对象
     */
    public void onStart(@NonNull EGLContext eglContext) {
        if (inputSurface == null) {
            mRecordSurface = null;
            return;
        }
        try {
            mRecordSurface = new InputSurface(eglContext, inputSurface);
        } catch (IllegalArgumentException e) {
            // If construction throws, mRecordSurface is not assigned and the next check returns
            // early.
            Logger.e(TAG, "Failed to create input surface: is surface valid ? " + (inputSurface != null && inputSurface.isValid()));
        }
        if (mRecordSurface == null) {
            return;
        }
        // 1.设置EGL上下文
        if (!mRecordSurface.makeCurrent()) {
            // If the context cannot be made current, the shader is not compiled and the listener
            // is not told recording started. drawFrame later refuses to draw because the program
            // handle stays -1.
            return;
        }
        // 2.初始化滤镜
        if (mRecordFilter != null) {
            mRecordFilter.initShader();
        }
        if (mRecordFrameListener != null) {
            mRecordFrameListener.onRecordFrameStarted();
        }
    }

    /**
     * 停止录制
     */
    public void onStop() {
        // The filter is released before the surface so glDeleteProgram runs while the record
        // surface's context is still current.
        if (mRecordFilter != null) {
            mRecordFilter.release();
            mRecordFilter = null;
        }
        if (mRecordSurface != null) {
            mRecordSurface.release();
            mRecordSurface = null;
        }
        if (mRecordFrameListener != null) {
            mRecordFrameListener.onRecordFrameStop();
        }
        // The render thread is destroyed last, from inside its own queued task, after the listener
        // has been told recording stopped.
        if (mRenderThread != null) {
            mRenderThread.destroy();
            mRenderThread = null;
        }
    }

    /**
     * 设置录制frame的监听器
     *
     * @param listener 监听器对象
     */
    public void setRecordFrameListener(RecordFrameListener listener) {
        mRecordFrameListener = listener;
    }

    /**
     * 设置录制的surface大小
     *
     * @param width  宽
     * @param height 高
     */
    public void setRecordSize(int width, int height) {
        // An unchanged size returns early, so the matrix is only rebuilt when the size really
        // changes.
        if (mRecordWidth == width && mRecordHeight == height) {
            return;
        }
        Logger.d(TAG, "setRecordSize - width: " + width + ", height: " + height);
        mRecordWidth = width;
        mRecordHeight = height;
        adjustMvpMatrix();
    }

    /**
     * 设置录制的变速速率
     *
     * @param speed 变速速率
     */
    public void setSpeed(float speed) {
        this.speed = speed;
    }

    /**
     * 设置帧纹理的大小
     *
     * @param width  宽
     * @param height 高
     */
    public void setTextureSize(int width, int height) {
        if (mTextureWidth == width && mTextureHeight == height) {
            return;
        }
        Logger.d(TAG, "setTextureSize - width: " + width + ", height: " + height);
        mTextureWidth = width;
        mTextureHeight = height;
        adjustMvpMatrix();
    }

    /**
     * 开启渲染线程,开始录制
     *
     * @param eglContext eglcontext
     */
    public void start(@NonNull EGLContext eglContext) {
        Log.d(TAG, "start: ");
        // The thread is created lazily and reused if it already exists.
        if (mRenderThread == null) {
            mRenderThread = new RecordRenderThread("CameraRecordThread");
        }
        // onStart runs on the render thread, so the EGL surface is made current on the same thread
        // that later draws frames.
        mRenderThread.queueEvent(
                new Runnable() {
                    @Override
                    public void run() {
                        onStart(eglContext);
                    }
                }
        );
    }

    /**
     * 结束录制
     */
    public void stop() {
        // Does nothing if start was never called, because no thread exists to run onStop.
        if (mRenderThread != null) {
            mRenderThread.queueEvent(
                    new Runnable() {
                        @Override
                        public void run() {
                            onStop();
                        }
                    }
            );
        }
    }
}
