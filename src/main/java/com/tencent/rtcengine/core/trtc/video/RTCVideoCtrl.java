/*
 * Tracks one video source for the TRTC engine and moves the engine from one source to the next.
 * setVideoSource resets the old source and stores the new one. If the new source is one of the two
 * inner source kinds, it also gives it the listener handler and initialises it with the engine
 * context; a source of neither kind is only stored. Every method that reads or changes the current
 * source is synchronized on this object, so a swap and a read never interleave.
 */
package com.tencent.rtcengine.core.trtc.video;

import android.os.Handler;

import com.tencent.rtcengine.api.video.IRTCVideoSourceCtrl;
import com.tencent.rtcengine.api.video.videosource.IRTCVideoBaseSource;
import com.tencent.rtcengine.core.common.video.videosource.IInnerVideoSource;
import com.tencent.rtcengine.core.trtc.engine.ITRTCEngineContext;
import com.tencent.rtcengine.core.trtc.video.videosource.IRTCInnerVideoSource;
import com.tencent.rtcengine.core.utils.RTCLog;

/**
 * The TRTC engine's current video source: a source set here is initialised on the engine (and hears on the
 * engine's listener thread); the source before it is reset.
 */
public class RTCVideoCtrl implements IRTCVideoSourceCtrl {
    private static final String TAG = "RTCVideoCtrl";

    private final ITRTCEngineContext mEngineContext;
    private final Handler mListenerHandler;
    private IRTCVideoBaseSource mCurrentSource;

    public RTCVideoCtrl(ITRTCEngineContext engineContext, Handler listenerHandler) {
        mEngineContext = engineContext;
        mListenerHandler = listenerHandler;
    }

    @Override
    public synchronized <T extends IRTCVideoBaseSource> T getCurrentVideoSource(Class<T> clazz) {
        // isInstance is false for null, so with no source set this returns null for any class, and
        // also when the current source is of another type.
        return clazz.isInstance(mCurrentSource) ? clazz.cast(mCurrentSource) : null;
    }

    @Override
    public synchronized void setVideoSource(IRTCVideoBaseSource source) {
        // Setting the same object again does nothing; without this check it would be reset and
        // then initialised again.
        if (source == mCurrentSource) {
            return;
        }
        // The old source is reset before the new one is stored and initialised, so this control
        // never has two sources initialised at once.
        resetSource(mCurrentSource);
        mCurrentSource = source;
        // IRTCInnerVideoSource is checked first, so a source that implements both interfaces is
        // set up once, through that interface.
        if (source instanceof IRTCInnerVideoSource) {
            IRTCInnerVideoSource inner = (IRTCInnerVideoSource) source;
            // When no handler was given, setListenerHandler is skipped but initSource still runs.
            if (mListenerHandler != null) {
                inner.setListenerHandler(mListenerHandler);
            }
            inner.initSource(mEngineContext);
        } else if (source instanceof IInnerVideoSource) {
            IInnerVideoSource inner = (IInnerVideoSource) source;
            if (mListenerHandler != null) {
                inner.setListenerHandler(mListenerHandler);
            }
            inner.initSource(mEngineContext);
        }
        RTCLog.i(TAG, "setVideoSource:" + (source == null ? null : source.getClass().getSimpleName()));
    }

    /** Resets the current source (the engine is reset). */
    public synchronized void reset() {
        resetSource(mCurrentSource);
        mCurrentSource = null;
    }

    /**
     * A null source, or one of neither inner kind, matches no branch and is left alone.
     */
    private static void resetSource(IRTCVideoBaseSource source) {
        if (source instanceof IRTCInnerVideoSource) {
            ((IRTCInnerVideoSource) source).resetSource();
        } else if (source instanceof IInnerVideoSource) {
            ((IInnerVideoSource) source).resetSource();
        }
    }
}
