/*
 * Wraps an RTMP engine's screen-capture video source. createScreenSource reuses the engine's
 * current screen source, or creates one and installs it. The pause, resume, start and stop methods
 * each look the source up again and forward one call to it. Each of these four methods catches and
 * logs its own exceptions, so a failed step is only visible in the logs.
 */
package com.tencent.ilivesdk.trtcservice.logic;

import com.tencent.falco.base.libapi.log.LiveLogger;
import com.tencent.rtcengine.api.IRTMPEngine;
import com.tencent.rtcengine.api.video.videosource.IRTMPScreenCaptureSource;

public class RTMPVideoCtrl {

    private static final String TAG = "RTMPVideoCtrl";
    private final IRTMPEngine mRTMPEngine;

    /**
     * A null engine is rejected here because each method dereferences mRTMPEngine without checking
     * it.
     */
    public RTMPVideoCtrl(IRTMPEngine engine) {
        if (engine == null) {
            throw new IllegalArgumentException("engine is null");
        }
        mRTMPEngine = engine;
    }

    public IRTMPScreenCaptureSource createScreenSource() {
        IRTMPScreenCaptureSource RTMPScreenCaptureSource = null;
        try {
            // Unlike the audio counterpart, lookup failures here are logged before falling through
            // to creation.
            RTMPScreenCaptureSource = mRTMPEngine.getVideoSourceCtrl().getCurrentVideoSource(IRTMPScreenCaptureSource.class); //not care for created or not
        } catch (Exception e) {
            LiveLogger.printException(e);
        }
        if (RTMPScreenCaptureSource == null) {
            try {
                // Only IllegalStateException is caught during creation, so other runtime
                // exceptions propagate to the caller. Installation happens only for a non-null
                // source, and null may still be returned.
                RTMPScreenCaptureSource = mRTMPEngine.getRTMPProxyFactory().getVideoSourceFactory().createVideoSource(IRTMPScreenCaptureSource.class);
                if (RTMPScreenCaptureSource != null)
                    mRTMPEngine.getVideoSourceCtrl().setVideoSource(RTMPScreenCaptureSource);
            } catch (IllegalStateException e) {
                LiveLogger.printException(e);
            }
        }
        return RTMPScreenCaptureSource;
    }

    /**
     * Pause and resume map to their own capture calls, separate from start and stop, so a paused
     * capture is resumed rather than restarted.
     */
    public void pauseScreen(){
        try {
            mRTMPEngine.getVideoSourceCtrl().getCurrentVideoSource(IRTMPScreenCaptureSource.class).pauseScreenCapture();
        } catch (Exception e) {
            LiveLogger.printException(e);
        }

    }

    public void resumeScreen(){
        try {
            mRTMPEngine.getVideoSourceCtrl().getCurrentVideoSource(IRTMPScreenCaptureSource.class).resumeScreenCapture();
        } catch (Exception e) {
            LiveLogger.printException(e);
        }
    }

    public void startScreen(){
        try {
            mRTMPEngine.getVideoSourceCtrl().getCurrentVideoSource(IRTMPScreenCaptureSource.class).startScreenCapture();
        } catch (Exception e) {
            LiveLogger.printException(e);
        }
    }

    public void stopScreen(){
        try {
            mRTMPEngine.getVideoSourceCtrl().getCurrentVideoSource(IRTMPScreenCaptureSource.class).stopScreenCapture();
        } catch (Exception e) {
            LiveLogger.printException(e);
        }
    }
}
