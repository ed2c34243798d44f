/*
 * Wraps a TRTCCloud instance as a microphone source. initSource takes the cloud and the optional
 * audio frame manager from the engine context, and the mic, ear-monitor, capture-volume and route
 * calls then forward to TRTCCloud. Most control calls throw IllegalStateException until init
 * succeeds, while getAudioCaptureVolume and stopMic return -1 or log instead. The frame listener
 * and system volume type can be set in any state; they are stored and applied at initSource or
 * startMic. resetSource stops local audio, clears the cloud's frame listener and returns to the
 * uninitialised state so initSource can run again.
 */
package com.tencent.rtcengine.core.trtc.audio.audiosource;

import android.os.Handler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.rtcengine.api.audio.audiosource.IRTCAudioBaseSource;
import com.tencent.rtcengine.api.audio.audiosource.IRTCMicSource;
import com.tencent.rtcengine.core.commondata.RTCOptionalConfig;
import com.tencent.rtcengine.core.trtc.engine.IRTCAudioFrameManager;
import com.tencent.rtcengine.core.trtc.engine.ITRTCEngineContext;
import com.tencent.rtcengine.core.trtc.utils.RTCConvertHelper;
import com.tencent.rtcengine.core.utils.RTCLog;
import com.tencent.trtc.TRTCCloud;

public class RTCMicSource implements IRTCInnerAudioSource, IRTCMicSource {
    private static final String TAG = "RTCMicSource";

    /**
     * Returned by getAudioCaptureVolume when the source is not initialised.
     */
    private static final int INVALID_INT_VALUE = -1;

    /**
     * Assigned only by initSource and nulled by resetSource.
     */
    private TRTCCloud mTRTCCloud;

    /**
     * True after startMic; cleared by stopMic, resetSource and a fresh initSource.
     */
    private boolean mIsMicEnable = false;
    private boolean mIsInited = false;

    /**
     * Held even before init so that initSource can hand it to the frame manager.
     */
    private IRTCAudioBaseSource.IRTCAudioFrameOutListener mOutAudioListener = null;
    private IRTCAudioFrameManager mAudioFrameManager = null;

    /**
     * Engine-side type that is converted and passed to the cloud only inside startMic, so a change
     * after startMic is not forwarded until the next startMic; resetSource sets it back to 0.
     */
    private int mCurrentSystemVolumeType = 0;

    // Maps the engine audio quality to the TRTC one: 1 and 3 pass through, anything else becomes 2.
    private int getTRTCAudioQuality(int quality) {
        // Default for any unmatched value, e.g. quality 0 or 5 yields 2.
        int trtcAudioQuality = 2;
        switch (quality) {
            case 1:
                trtcAudioQuality = 1;
                break;
            case 3:
                trtcAudioQuality = 3;
                break;
            default:
                //do nothing
                break;
        }
        return trtcAudioQuality;
    }

    /**
     * Shared guard for the throwing calls; both the flag and the cloud reference must be set, as
     * initSource sets and resetSource clears them together.
     */
    private void throwExceptionIfStateInvalid() throws IllegalStateException {
        if (!mIsInited || mTRTCCloud == null) {
            throw new IllegalStateException("audio source is not set to audio source ctrl");
        }
    }

    // Route 1 maps to TRTC route 1, every other route maps to 0.
    private int trtcRouteType(int type) {
        // Example: route 1 gives 1, while 0 or 2 gives 0.
        int trtcType = 0;
        switch (type) {
            case 1:
                trtcType = 1;
                break;
            default:
                //do nothing
                break;
        }
        return trtcType;
    }

    @Override
    public void enableVoiceEarMonitor(boolean isEnable) throws IllegalStateException {
        RTCLog.i(TAG, "Api Call : enableVoiceEarMonitor:" + isEnable + ", init state:" + mIsInited);

        throwExceptionIfStateInvalid();

        mTRTCCloud.enableAudioEarMonitoring(isEnable);
    }

    @Override
    public int getAudioCaptureVolume() {
        // Unlike the setters, this getter does not throw when uninitialised.
        if (mIsInited && null != mTRTCCloud) {
            return mTRTCCloud.getAudioCaptureVolume();
        } else {
            return INVALID_INT_VALUE;
        }
    }

    @Override
    public boolean initSource(@NonNull ITRTCEngineContext engineContext) {
        RTCLog.i(TAG, "Api Call : init:" + engineContext + ", init state:" + mIsInited);
        // A repeated init is a no-op that returns true and keeps the first cloud, even if another
        // context is passed.
        if (mIsInited) {
            RTCLog.i(TAG, "return, source was inited");
            return true;
        }

        // Leaves the source uninitialised and reports failure.
        if (null == engineContext || null == engineContext.getTRTCCloud()) {
            RTCLog.i(TAG, "return, engineContext or trtcCloud is null");
            return false;
        }

        mTRTCCloud = engineContext.getTRTCCloud();
        // A fresh init always reports the mic as off.
        mIsMicEnable = false;

        mAudioFrameManager = engineContext.getRTCAudioFrameManager();
        // The frame manager is optional; without it the listener is only stored.
        if (null != mAudioFrameManager) {
            // Applies a listener set before init, which may be null.
            mAudioFrameManager.setAudioFrameOutListener(mOutAudioListener);
        }

        mIsInited = true;
        return true;
    }

    @Override
    public boolean isMicEnable() {
        return mIsMicEnable;
    }

    @Override
    public void muteLocalMic(boolean isMute) throws IllegalStateException {
        RTCLog.i(TAG, "Api Call : muteLocalMic:" + isMute + ", init state:" + mIsInited);

        throwExceptionIfStateInvalid();

        mTRTCCloud.muteLocalAudio(isMute);
    }

    @Override
    public void pauseSource() throws IllegalStateException {
        // do nothing
    }

    @Override
    public void resetSource() {
        RTCLog.i(TAG, "Api Call : unInit, init state:" + mIsInited);
        // Nothing to undo when not initialised.
        if (!mIsInited) {
            RTCLog.i(TAG, "return, source is not inited");
            return;
        }

        mCurrentSystemVolumeType = 0;
        if (null != mTRTCCloud) {
            mTRTCCloud.stopLocalAudio();
            // Clears the listener on the cloud itself; the frame manager reference is kept.
            mTRTCCloud.setAudioFrameListener(null);
            mTRTCCloud = null;
        }

        mIsMicEnable = false;
        mIsInited = false;
    }

    @Override
    public void resumeSource() throws IllegalStateException {
        // do nothing
    }

    @Override
    public void setAudioCaptureVolume(int volume) throws IllegalStateException {
        RTCLog.i(TAG, "Api Call : setAudioCaptureVolume:" + volume + ", init state:" + mIsInited);

        throwExceptionIfStateInvalid();

        mTRTCCloud.setAudioCaptureVolume(volume);
    }

    @Override
    public void setAudioRoute(int audioRoute) throws IllegalStateException {
        RTCLog.i(TAG, "Api Call : setAudioRoute:" + audioRoute + ", init state:" + mIsInited);

        throwExceptionIfStateInvalid();

        mTRTCCloud.setAudioRoute(trtcRouteType(audioRoute));
    }

    @Override
    public void setCaptureFrameOutListener(@Nullable IRTCAudioBaseSource.IRTCAudioFrameOutListener listener) {
        RTCLog.i(TAG, "Api Call : setOnCaptureFrameOutListener:" + listener + ", init state:" + mIsInited);
        // Stored first so a later initSource can apply it.
        mOutAudioListener = listener;
        // Forwarded at once only when initialised and a frame manager exists.
        if (mIsInited && null != mTRTCCloud && null != mAudioFrameManager) {
            mAudioFrameManager.setAudioFrameOutListener(listener);
        }
    }

    @Override
    public void setListenerHandler(@NonNull Handler handler) {
        // do nothing
    }

    @Override
    public void setSystemVolumeType(int type) {
        mCurrentSystemVolumeType = type;
    }

    @Override
    public void setVoiceEarMonitorVolume(int volume) throws IllegalStateException {
        RTCLog.i(TAG, "Api Call : setVoiceEarMonitorVolume:" + volume + ", init state:" + mIsInited);

        throwExceptionIfStateInvalid();

        TXAudioEffectManager audioEffectManager = mTRTCCloud.getAudioEffectManager();
        // When the cloud returns no effect manager the volume is dropped without error.
        if (null != audioEffectManager) {
            audioEffectManager.setVoiceEarMonitorVolume(volume);
        }
    }

    @Override
    public void startMic(int quality) throws IllegalStateException {
        RTCLog.i(TAG, "Api Call : startMic, init state:" + mIsInited);

        throwExceptionIfStateInvalid();

        // The evaluation interval comes from the optional config, cast to int.
        mTRTCCloud.enableAudioVolumeEvaluation((int) RTCOptionalConfig.AudioOptionalConfig.getIntervalMs());

        // The stored volume type is applied before local audio starts.
        mTRTCCloud.setSystemVolumeType(RTCConvertHelper.convertAudioSystemVolumeType(mCurrentSystemVolumeType));
        mTRTCCloud.startLocalAudio(getTRTCAudioQuality(quality));

        mIsMicEnable = true;
    }

    @Override
    public void stopMic() {
        RTCLog.i(TAG, "Api Call : stopMic, init state:" + mIsInited);
        // Callable in any state: when uninitialised it only logs and leaves mIsMicEnable
        // unchanged.
        if (mIsInited && null != mTRTCCloud) {
            mTRTCCloud.stopLocalAudio();
            mIsMicEnable = false;
        } else {
            RTCLog.i(TAG, "not inited, return");
        }
    }

}
