package com.tencent.trtc;

import android.content.Context;

import com.tencent.rtmp.ui.TXCloudVideoView;

/**
 * Stand-in for the TRTC SDK's engine (a device/media engine, not rebuilt): no camera, microphone or network. The
 * local preview is bound to the given view but draws nothing; the camera side and the encoder settings are kept.
 */
public class TRTCCloud {
    private static TRTCCloud sInstance;

    private final Context mContext;
    private TXCloudVideoView mLocalView;
    private boolean mFrontCamera = true;
    private int mLocalMirrorType;
    private TRTCCloudDef.TRTCVideoEncParam mEncParam;
    private int mScreenCapture; // 0 off, 1 capturing, 2 paused

    protected TRTCCloud(Context context) {
        mContext = context;
    }

    public static synchronized TRTCCloud sharedInstance(Context context) {
        if (sInstance == null) {
            sInstance = new TRTCCloud(context == null ? null : context.getApplicationContext());
        }
        return sInstance;
    }

    public static synchronized void destroySharedInstance() {
        if (sInstance != null) {
            sInstance.stopLocalPreview();
        }
        sInstance = null;
    }

    /** Binds the local preview to the view (the front camera when frontCamera). */
    public void startLocalPreview(boolean frontCamera, TXCloudVideoView view) {
        mFrontCamera = frontCamera;
        mLocalView = view;
    }

    public void stopLocalPreview() {
        mLocalView = null;
    }


    public void switchCamera() {
        mFrontCamera = !mFrontCamera;
    }


    public void setFocusPosition(int x, int y) {
        // no camera to focus
    }

    public void setLocalViewMirror(int mirrorType) {
        mLocalMirrorType = mirrorType;
    }


    /** Screen capture: nothing is captured; the state is kept. */
    public void startScreenCapture(TRTCCloudDef.TRTCVideoEncParam encParam, TRTCCloudDef.TRTCScreenShareParams shareParams) {
        mScreenCapture = 1;
    }

    public void pauseScreenCapture() {
        if (mScreenCapture == 1) {
            mScreenCapture = 2;
        }
    }

    public void resumeScreenCapture() {
        if (mScreenCapture == 2) {
            mScreenCapture = 1;
        }
    }

    public void stopScreenCapture() {
        mScreenCapture = 0;
    }

    public void setVideoEncoderParam(TRTCCloudDef.TRTCVideoEncParam param) {
        mEncParam = param;
    }

}
