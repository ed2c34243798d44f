/*
 * Wraps the live pusher taken from the engine context at construction, forwarding start, stop,
 * status and watermark calls to it and relaying its callbacks to a user listener. Each
 * pusher-facing call first checks the pusher reference and throws IllegalStateException if it is
 * null, which is the state after resetPusherCtrl. Callbacks hand the listener call to
 * RTCListenerThreadHelper together with whatever handler setListenerHandler last stored, which is
 * null before that call and after a reset. The listener starts as a shared default instance and
 * goes back to it on reset, so callbacks have a target even when none has been set.
 */
package com.tencent.rtcengine.core.rtmp.pusher;

import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.tencent.live2.V2TXLivePusher;
import com.tencent.rtcengine.api.pusher.IRTMPPusherCtrl;
import com.tencent.rtcengine.api.pusher.IRTMPPusherListener;
import com.tencent.rtcengine.api.pusher.data.RTMPWatermarkParams;
import com.tencent.rtcengine.core.rtmp.engine.IRTMPEngineContext;
import com.tencent.rtcengine.core.utils.RTCLog;
import com.tencent.rtcengine.core.utils.thread.RTCListenerThreadHelper;

/**
 * <pre>
 * 描述：直播推流器控制接口的实现类，负责推流器相关接口的实现。
 * 功能：
 * 1. 设置推流状态回调。
 * 2. 启动推流。
 * 3. 停止推流。
 * 4. 检查推流状态。
 * 5. 设置推流的水印。
 * </pre>
 */

public class RTMPPusherCtrl implements IRTMPPusherCtrl, IRTMPInnerPusherListener {
    private static final String TAG = "RTMPPusherCtrl";

    /**
     * Taken from the engine context in the constructor and set to null only by resetPusherCtrl,
     * after which isPushing, setWatermark, startPush and stopPush all throw.
     */
    private V2TXLivePusher mLivePusher;
    /**
     * Handed to RTCListenerThreadHelper with every callback.
     */
    private Handler mListenerHandler;
    // 设置默认回调
    private IRTMPPusherListener mPushListener = RTMPDefaultPusherListener.getInstance();

    public RTMPPusherCtrl(IRTMPEngineContext engineContext) {
        // 引用 V2TXLivePusher
        mLivePusher = engineContext.getLivePusher();
        RTCLog.i(TAG, "new RTMPPusherCtrl");
    }

    /**
     * Shared guard for the pusher-facing methods: it logs and throws IllegalStateException when
     * the given pusher is null, and otherwise has no effect.
     */
    private void makeSureValidV2TXLivePusher(V2TXLivePusher infos) throws IllegalStateException {
        if (infos == null) {
            RTCLog.e(TAG, "livePusher == null!");
            throw new IllegalStateException("livePusher == null!");
        }
    }

    @Override
    public boolean isPushing() throws IllegalStateException {
        makeSureValidV2TXLivePusher(mLivePusher);
        // The pusher reports its state as an int, and only 1 counts as pushing, so 0 or any other
        // value yields false.
        return mLivePusher.isPushing() == 1;
    }

    @Override
    public void onCaptureFirstAudioFrame() {
        RTCLog.i(TAG, "onCaptureFirstAudioFrame");
        // The lambda reads mPushListener when it runs, not when it is posted, so a listener set in
        // between receives the event.
        RTCListenerThreadHelper.runOnListenerThread(mListenerHandler, () -> {
            mPushListener.onCaptureFirstAudioFrame();
        });
    }

    @Override
    public void onCaptureFirstVideoFrame() {
        RTCLog.i(TAG, "onCaptureFirstVideoFrame");
        RTCListenerThreadHelper.runOnListenerThread(mListenerHandler, () -> {
            mPushListener.onCaptureFirstVideoFrame();
        });
    }

    @Override
    public void onError(int errCode, String errMsg, Bundle bundle) {
        RTCLog.i(TAG, "onError: " + errCode + ", msg: " + errMsg);
        RTCListenerThreadHelper.runOnListenerThread(mListenerHandler, () -> {
            mPushListener.onError(errCode, errMsg, bundle);
        });
    }

    @Override
    public void onMicrophoneVolumeUpdate(int volume) {
        RTCListenerThreadHelper.runOnListenerThread(mListenerHandler, () -> {
            mPushListener.onMicrophoneVolumeUpdate(volume);
        });
    }

    @Override
    public void onPushStatusUpdate(int cdnStreamStatus, String eventMsg, Bundle extraInfo) {
        RTCListenerThreadHelper.runOnListenerThread(mListenerHandler, () -> {
            mPushListener.onPushStatusUpdate(cdnStreamStatus, eventMsg, extraInfo);
        });
    }

    @Override
    public void onWarning(int warningCode, String warningMsg, Bundle bundle) {
        RTCLog.i(TAG, "onWarning: " + warningCode + ", msg: " + warningMsg);
        RTCListenerThreadHelper.runOnListenerThread(mListenerHandler, () -> {
            mPushListener.onWarning(warningCode, warningMsg, bundle);
        });
    }

    /**
     * Returns the controller to its default state by dropping the pusher and the handler and
     * restoring the default listener. Nothing here sets the pusher again, so the guarded calls
     * throw from then on.
     */
    public void resetPusherCtrl() {
        RTCLog.i(TAG, "resetPusherCtrl");
        mLivePusher = null;
        mListenerHandler = null;
        mPushListener = RTMPDefaultPusherListener.getInstance();
    }

    public void setListenerHandler(@NonNull Handler handler) {
        mListenerHandler = handler;
    }

    @Override
    public void setPushListener(IRTMPPusherListener pushListener) {
        RTCLog.i(TAG, "setPushListener: " + pushListener);
        // Null is rejected rather than stored, so mPushListener stays non-null for the callback
        // lambdas.
        if (pushListener == null) {
            throw new IllegalArgumentException("listener == null");
        }
        mPushListener = pushListener;
    }

    @Override
    public void setWatermark(RTMPWatermarkParams watermarkParams) throws IllegalStateException {
        // watermarkParams itself is not checked; its bitmap, offsets and scale go straight to the
        // pusher.
        makeSureValidV2TXLivePusher(mLivePusher);
        mLivePusher.setWatermark(watermarkParams.getBitmap(), watermarkParams.getXOffset(),
                watermarkParams.getYOffset(), watermarkParams.getScale());
    }

    @Override
    public int startPush(final String rtmpURL) throws IllegalStateException {
        RTCLog.i(TAG, "startPush: " + rtmpURL);
        makeSureValidV2TXLivePusher(mLivePusher);
        // The pusher's int result is returned to the caller unchanged; the same holds for
        // stopPush.
        return mLivePusher.startPush(rtmpURL);
    }

    @Override
    public int stopPush() throws IllegalStateException {
        RTCLog.i(TAG, "stopPush");
        makeSureValidV2TXLivePusher(mLivePusher);
        return mLivePusher.stopPush();
    }
}
