package com.tencent.live2;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Stand-in for the LiteAV live pusher (an RTMP media engine, not rebuilt): no microphone, screen capture or network.
 * It keeps its state: the address it pushes to, the microphone and screen capture started or paused, the watermark.
 * startPush takes an rtmp:// address (else it refuses with {@link #ERR_INVALID_PARAMETER}) and reports
 * "connecting" to its observer; stopPush reports "disconnected". No frames are captured or sent.
 */
public class V2TXLivePusher {
    public static final int ERR_INVALID_PARAMETER = -2;
    public static final int STATUS_DISCONNECTED = 0;
    public static final int STATUS_CONNECTING = 1;

    private V2TXLivePusherObserver mObserver;
    private String mPushUrl;
    private boolean mMicrophoneStarted;
    private boolean mAudioPaused;
    private boolean mScreenCaptureStarted;
    private boolean mVideoPaused;
    private Bitmap mWatermark;

    public V2TXLivePusher(Context context) {
    }

    public void setObserver(V2TXLivePusherObserver observer) {
        mObserver = observer;
    }

    public synchronized int startPush(String url) {
        if (url == null || !url.startsWith("rtmp://")) {
            return ERR_INVALID_PARAMETER;
        }
        mPushUrl = url;
        if (mObserver != null) {
            mObserver.onPushStatusUpdate(STATUS_CONNECTING, "connecting to " + url, null);
        }
        return 0;
    }

    public synchronized int stopPush() {
        if (mPushUrl != null) {
            mPushUrl = null;
            if (mObserver != null) {
                mObserver.onPushStatusUpdate(STATUS_DISCONNECTED, "push stopped", null);
            }
        }
        return 0;
    }

    /** 1 while pushing, else 0. */
    public synchronized int isPushing() {
        return mPushUrl != null ? 1 : 0;
    }

    /** The address being pushed to, null when not pushing. */
    public synchronized String getPushUrl() {
        return mPushUrl;
    }

    public void setWatermark(Bitmap watermark, float x, float y, float scale) {
        mWatermark = watermark;
    }

    public synchronized void startMicrophone() {
        mMicrophoneStarted = true;
        mAudioPaused = false;
    }

    public synchronized void stopMicrophone() {
        mMicrophoneStarted = false;
    }

    public synchronized void pauseAudio() {
        mAudioPaused = true;
    }

    public synchronized void resumeAudio() {
        mAudioPaused = false;
    }

    public synchronized void startScreenCapture() {
        mScreenCaptureStarted = true;
        mVideoPaused = false;
    }

    public synchronized void stopScreenCapture() {
        mScreenCaptureStarted = false;
    }

    public synchronized void pauseVideo() {
        mVideoPaused = true;
    }

    public synchronized void resumeVideo() {
        mVideoPaused = false;
    }

    /** Whether the microphone is captured and not paused. */
    public synchronized boolean isMicrophoneCapturing() {
        return mMicrophoneStarted && !mAudioPaused;
    }

    /** Whether the screen is captured and not paused. */
    public synchronized boolean isScreenCapturing() {
        return mScreenCaptureStarted && !mVideoPaused;
    }
}
