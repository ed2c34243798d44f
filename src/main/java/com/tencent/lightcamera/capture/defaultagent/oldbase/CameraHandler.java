/*
 * Turns numbered messages into calls on an ICameraHandlerCallback, and every call runs on the
 * looper passed to the constructor. That keeps the dispatched camera work on one thread.
 * handleMessage wraps dispatch and logs any RuntimeException, so one failing operation does not
 * end the looper thread. The two cache classes are plain holders of measured formats, sizes and
 * fps, each with an atomic init flag. waitJob lets another thread block until the queue has caught
 * up: it posts a marker runnable and waits on a latch.
 */
package com.tencent.lightcamera.capture.defaultagent.oldbase;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.lightcamera.capture.params.CameraSize;
import com.tencent.lightcamera.common.LightCameraLog;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Runs camera operations on the camera thread: each message code sent by BaseCameraManager goes
 * to one method of the agent.
 */
public class CameraHandler extends Handler {
    private static final String TAG = "CameraHandler";

    /**
     * The codes must stay distinct, because dispatch maps each code to exactly one callback
     * method. A new code needs a case in dispatch and a method in ICameraHandlerCallback, or it is
     * only logged as unknown.
     */
    public static final int MSG_RELEASE = 2;
    public static final int MSG_FOCUS_DEFAULT = 101;
    public static final int MSG_FOCUS = 102;
    public static final int MSG_FOCUS_RECORD = 103;
    public static final int MSG_PREVIEW_SURFACE = 201;
    public static final int MSG_PREVIEW_CALLBACK = 203;
    public static final int MSG_PREVIEW_START = 204;
    public static final int MSG_PREVIEW_STOP = 205;
    public static final int MSG_TAKE_PICTURE = 301;
    public static final int MSG_FLASH = 401;
    public static final int MSG_ZOOM = 601;
    public static final int MSG_DIRECT_ZOOM = 602;
    public static final int MSG_DISPLAY_ROTATION = 701;
    public static final int MSG_OPEN = 1000;
    public static final int MSG_SET_PARAMS = 1005;

    /**
     * Receives every dispatched message and is called only on this handler's looper thread.
     */
    private final ICameraHandlerCallback mCallback;

    /**
     * Camera1 parameters measured once for a camera and a set of sizes.
     */
    public static class ParamCache {
        /**
         * Starts false. Being an AtomicBoolean, it can be tested and set from more than one thread
         * without a lock.
         */
        public final AtomicBoolean mInit = new AtomicBoolean(false);
        public int mPreviewFormat;
        public CameraSize mVideoSize;
        public CameraSize mPicSize;
        /**
         * Starts false, unlike the other fields, which start at 0 or null.
         */
        public boolean mHasPic = false;
        public int mFpsLow;
        public int mFpsHigh;
    }

    /**
     * Camera2 sizes measured once for a camera and a set of sizes.
     */
    public static class ParamCamera2Cache {
        public final AtomicBoolean mInit = new AtomicBoolean(false);
        public CameraSize mPreviewSize;
        public CameraSize mPicSize;
        public CameraSize mDetectSize;
    }

    /**
     * The looper fixes the thread on which dispatch, and so every callback method, runs.
     */
    public CameraHandler(Looper looper, ICameraHandlerCallback callback) {
        super(looper);
        mCallback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        // A RuntimeException thrown out of handleMessage would end the looper thread. Catching it
        // here leaves later messages still able to run.
        try {
            dispatch(msg);
        } catch (RuntimeException e) {
            LightCameraLog.e(TAG, LightCameraLog.USR, e, "camera message ", msg.what, " failed");
        }
    }

    /**
     * The whole Message is passed on, so each callback reads its own arguments from it. A code
     * with no case is logged as a warning and otherwise ignored.
     */
    private void dispatch(Message msg) {
        switch (msg.what) {
            case MSG_OPEN:
                mCallback.openCamera(msg);
                break;
            case MSG_RELEASE:
                mCallback.releaseCamera(msg);
                break;
            case MSG_FOCUS_DEFAULT:
                mCallback.setFocusDefaultMode(msg);
                break;
            case MSG_FOCUS:
                mCallback.setFocusMode(msg);
                break;
            case MSG_FOCUS_RECORD:
                mCallback.setRecordFocusMode(msg);
                break;
            case MSG_PREVIEW_SURFACE:
                mCallback.setPreviewSurface(msg);
                break;
            case MSG_PREVIEW_CALLBACK:
                mCallback.setPreviewCallback(msg);
                break;
            case MSG_PREVIEW_START:
                mCallback.startPreview(msg);
                break;
            case MSG_PREVIEW_STOP:
                mCallback.stopPreview(msg);
                break;
            case MSG_TAKE_PICTURE:
                mCallback.takePicture(msg);
                break;
            case MSG_FLASH:
                mCallback.setFlashLight(msg);
                break;
            case MSG_ZOOM:
                mCallback.setZoom(msg);
                break;
            case MSG_DIRECT_ZOOM:
                mCallback.setDirectZoom(msg);
                break;
            case MSG_DISPLAY_ROTATION:
                mCallback.setDisplayRotation(msg);
                break;
            case MSG_SET_PARAMS:
                mCallback.setParams(msg);
                break;
            default:
                LightCameraLog.w(TAG, LightCameraLog.USR, "unknown camera message ", msg.what);
        }
    }

    /**
     * Blocks the caller until every message queued before this call has run, or the timeout
     * passes. Returns whether they ran; on the camera thread itself it returns at once.
     */
    public boolean waitJob(long timeoutMs, String jobName) {
        // On the looper thread the marker posted below could only run after this method returned,
        // so waiting here would always time out.
        if (Looper.myLooper() == getLooper()) {
            return true;
        }
        final CountDownLatch latch = new CountDownLatch(1);
        // The marker runnable goes to the back of the queue, so its latch is counted down only
        // after the messages ahead of it have run.
        if (!post(new Runnable() {
            @Override
            public void run() {
                latch.countDown();
            }
        })) {
            // Handler.post returns false when the looper is quitting and the runnable will never
            // run, so there is nothing to wait for.
            return false;
        }
        try {
            // Returns false if timeoutMs passes first. A timeout of 0 or less makes this a check
            // that does not block.
            boolean done = latch.await(timeoutMs, TimeUnit.MILLISECONDS);
            if (!done) {
                LightCameraLog.w(TAG, LightCameraLog.USR, "wait job timeout: ", jobName);
            }
            return done;
        } catch (InterruptedException e) {
            // Restores the interrupt flag so the caller can still see that the thread was
            // interrupted.
            Thread.currentThread().interrupt();
            return false;
        }
    }
}
