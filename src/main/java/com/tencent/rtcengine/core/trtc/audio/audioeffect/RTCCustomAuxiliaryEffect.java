/*
 * Mixes caller-supplied audio frames into the TRTCCloud obtained in initEffect, and controls
 * whether that external audio is published and played locally and at what volume. The methods that
 * touch the cloud are synchronized on the instance. When initEffect has not run or resetEffect has
 * cleared the reference, they log a warning and return instead of failing. mixExternalAudioFrame
 * validates each frame, copies its channels, timestamp, sample rate and data into a
 * TRTCCloudDef.TRTCAudioFrame, and passes that frame to the cloud.
 */
package com.tencent.rtcengine.core.trtc.audio.audioeffect;

import android.os.Handler;

import androidx.annotation.NonNull;

import com.tencent.rtcengine.api.audio.audioeffect.IRTCCustomAuxiliaryEffect;
import com.tencent.rtcengine.api.audio.data.RTCAudioFrame;
import com.tencent.rtcengine.core.trtc.engine.ITRTCEngineContext;
import com.tencent.rtcengine.core.utils.RTCLog;
import com.tencent.trtc.TRTCCloud;
import com.tencent.trtc.TRTCCloudDef;

public class RTCCustomAuxiliaryEffect implements IRTCCustomAuxiliaryEffect, IRTCInnerAudioEffect {
    private static final String TAG = "RTCCustomAuxiliaryEffect";
    /**
     * Divisor from the microsecond PTS to the timestamp set on the TRTC frame: a PTS of 2,500,000
     * becomes 2500.
     */
    private static final int US2MS = 1000;
    /**
     * Passed as the volume for whichever side a volume setter is not changing.
     */
    private static final int STABLE_VOLUME = -1;

    private TRTCCloud mTrtcCloud;

    /**
     * Returns true with a warning at the first failed check: a missing frame or data, a channel
     * layout other than 1 or 2, a format other than 2, or an unsupported sample rate.
     */
    private boolean isInvaildAudioFrame(RTCAudioFrame frame) {
        if (frame == null || frame.getData() == null) {
            RTCLog.w(TAG, "isInvaildAudioFrame: frame == null | frame.getData() == null.");
            return true;
        }
        if (frame.getChannelLayout() != 1 && frame.getChannelLayout() != 2) {
            RTCLog.w(TAG, "isInvaildAudioFrame: getChannelLayout = " + frame.getChannelLayout());
            return true;
        }
        if (frame.getFormat() != 2) {
            RTCLog.w(TAG, "isInvaildAudioFrame: getFormat = " + frame.getFormat());
            return true;
        }
        if (!isVaildSampleRate(frame.getSampleRate())) {
            RTCLog.w(TAG, "isInvaildAudioFrame: getSampleRate = " + frame.getSampleRate());
            return true;
        }
        return false;
    }

    /**
     * Accepts exactly the five listed rates, so 8000 or 22050 is rejected.
     */
    private boolean isVaildSampleRate(int sampleRate) {
        if (sampleRate == 16000 || sampleRate == 24000 || sampleRate == 32000 || sampleRate == 44100
                || sampleRate == 48000) {
            return true;
        }
        return false;
    }

    @Override
    public void setListenerHandler(@NonNull Handler listenerHandler) {}

    @Override
    public synchronized boolean initEffect(@NonNull ITRTCEngineContext engineContext) {
        // Returns true whatever the context yields; if the cloud is null, later calls only log
        // warnings.
        mTrtcCloud = engineContext.getTRTCCloud();
        return true;
    }

    @Override
    public String description() {
        return TAG;
    }

    @Override
    public synchronized void enableMixExternalAudioFrame(boolean publish, boolean playout) {
        if (mTrtcCloud != null) {
            mTrtcCloud.enableMixExternalAudioFrame(publish, playout);
        } else {
            RTCLog.w(TAG, "enableMixPublish: not inited or mTrtcCloud == null.");
        }
    }

    @Override
    public synchronized void mixExternalAudioFrame(RTCAudioFrame frame) throws IllegalArgumentException {
        if (mTrtcCloud != null) {
            // Only an initialised effect validates and throws. Before init, frames are dropped
            // with a warning and are not checked.
            if (isInvaildAudioFrame(frame)) {
                throw new IllegalArgumentException("Invaild frame, Data, ChannelLayout, Format, SampleRate?");
            } else {
                TRTCCloudDef.TRTCAudioFrame trtcFrame = new TRTCCloudDef.TRTCAudioFrame();
                trtcFrame.channel = frame.getChannels();
                trtcFrame.timestamp = frame.getPtsUs() / US2MS;
                trtcFrame.sampleRate = frame.getSampleRate();
                // Only the first element of the frame's data array is handed to TRTC.
                trtcFrame.data = frame.getData()[0];
                mTrtcCloud.mixExternalAudioFrame(trtcFrame);
            }
        } else {
            RTCLog.w(TAG, "mixExternalAudioFrame: not inited or mTrtcCloud == null.");
        }
    }

    @Override
    public synchronized void resetEffect() {
        // After this, the mixing and volume calls become logged no-ops until initEffect runs
        // again.
        mTrtcCloud = null;
    }

    @Override
    public synchronized void setLocalVolume(int volume) {
        RTCLog.i(TAG, "setLocalVolume: " + volume + ", mTrtcCloud:" + mTrtcCloud);
        if (mTrtcCloud != null) {
            // Only the local-playout volume takes the argument, and the publish side gets
            // STABLE_VOLUME.
            mTrtcCloud.setMixExternalAudioVolume(STABLE_VOLUME, volume);
        } else {
            RTCLog.w(TAG, "setLocalVolume: not inited or mTrtcCloud == null.");
        }
    }

    @Override
    public synchronized void setPublishVolume(int volume) {
        RTCLog.i(TAG, "setPublishVolume: " + volume + ", mTrtcCloud:" + mTrtcCloud);
        if (mTrtcCloud != null) {
            // The mirror of setLocalVolume: the publish volume takes the argument and local
            // playout gets STABLE_VOLUME.
            mTrtcCloud.setMixExternalAudioVolume(volume, STABLE_VOLUME);
        } else {
            RTCLog.w(TAG, "setPublishVolume: not inited or mTrtcCloud == null.");
        }
    }

}
