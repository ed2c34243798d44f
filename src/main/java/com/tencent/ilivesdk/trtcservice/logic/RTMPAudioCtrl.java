/*
 * Wraps an RTMP engine's microphone source. createMicSource reuses the engine's current mic
 * source, or creates one and installs it. The pause, resume, start and stop methods look that
 * source up again on each call. Each of these four methods catches and logs its own exceptions, so
 * callers get no error signal from them.
 */
package com.tencent.ilivesdk.trtcservice.logic;

import com.tencent.falco.base.libapi.log.LiveLogger;
import com.tencent.rtcengine.api.IRTMPEngine;
import com.tencent.rtcengine.api.audio.audiosource.IRTMPMicSource;

public class RTMPAudioCtrl {

    private static final String TAG = "RTMPAudioCtrl";
    private final IRTMPEngine mRTMPEngine;

    /**
     * A null engine is rejected up front because every method dereferences mRTMPEngine without
     * checking it.
     */
    public RTMPAudioCtrl(IRTMPEngine engine) {
        if (engine == null) {
            throw new IllegalArgumentException("engine is null");
        }
        mRTMPEngine = engine;
    }

    public IRTMPMicSource createMicSource() {
        IRTMPMicSource RTMPMicSource = null;

        try {
            // Lookup errors are swallowed without logging, so a failed lookup simply falls through
            // to creation below.
            RTMPMicSource = mRTMPEngine.getAudioSourceCtrl().getCurrentAudioSource(IRTMPMicSource.class); //not care about source created or not
        } catch (Exception e) {
        }
        if (RTMPMicSource == null) {
            try {
                // Only IllegalStateException is caught here, so other runtime exceptions reach the
                // caller. The new source is installed only when it is non-null, and the returned
                // value can still be null.
                RTMPMicSource = mRTMPEngine.getRTMPProxyFactory().getAudioSourceFactory().createAudioSource(IRTMPMicSource.class);
                if (RTMPMicSource != null)
                    mRTMPEngine.getAudioSourceCtrl().setAudioSource(RTMPMicSource);
            } catch (IllegalStateException e) {
                LiveLogger.printException(e);
            }
        }
        return RTMPMicSource;
    }

    /**
     * Pausing mutes the local mic rather than stopping it; resumeAudio unmutes the same source.
     */
    public void pauseAudio() {
        try {
            mRTMPEngine.getAudioSourceCtrl().getCurrentAudioSource(IRTMPMicSource.class).muteLocalMic(true);
        } catch (Exception e) {
            LiveLogger.printException(e);
        }
    }

    public void resumeAudio() {
        try {
            mRTMPEngine.getAudioSourceCtrl().getCurrentAudioSource(IRTMPMicSource.class).muteLocalMic(false);
        } catch (Exception e) {
            LiveLogger.printException(e);
        }
    }

    public void startAudio() {
        try {
            mRTMPEngine.getAudioSourceCtrl().getCurrentAudioSource(IRTMPMicSource.class).startMic(2);
        } catch (Exception e) {
            LiveLogger.printException(e);
        }
    }

    public void stopAudio() {
        try {
            mRTMPEngine.getAudioSourceCtrl().getCurrentAudioSource(IRTMPMicSource.class).stopMic();
        } catch (Exception e) {
            LiveLogger.printException(e);
        }
    }
}
