/*
 * Plays an accompaniment as two music tracks on the TRTC audio effect manager: id 1 for the
 * original file and id 2 for the dub file. Both start together, so a type switch only changes
 * volumes. initEffect takes the manager from the engine's cloud, and resetEffect stops both tracks
 * and drops the manager. Start, pause, resume, stop, the volumes and the type switch act on the
 * manager only while it is held. The play observer reports per track id; events are filtered by
 * the lead track and posted to the current listener through the engine's listener handler. The
 * public methods share state under the object's lock.
 */
package com.tencent.rtcengine.core.trtc.audio.audioeffect;

import android.os.Handler;

import androidx.annotation.NonNull;

import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.rtcengine.api.audio.audioeffect.IRTCMusicAccompanyListener;
import com.tencent.rtcengine.api.audio.audioeffect.IRTCQQMusicAccompany;
import com.tencent.rtcengine.api.audio.audioeffect.RTCMusicAccompanyParam;
import com.tencent.rtcengine.core.trtc.engine.ITRTCEngineContext;
import com.tencent.rtcengine.core.utils.RTCLog;
import com.tencent.rtcengine.core.utils.thread.RTCListenerThreadHelper;

/**
 * The music accompaniment over the TRTC audio effect manager: the original and the dub file play side by side as
 * two musics, the one of the current type (1 original, 2 accompaniment) at the set volumes and the other silent, so
 * a switch keeps both in step. The leading track (the original, else the dub) gives the start, the progress (at
 * the param's interval) and the completion; with loopback on, a completed accompaniment starts again instead.
 * Errors of either track go to the listener too, all on the engine's listener thread. Before initEffect or after
 * resetEffect the calls log and do nothing.
 */
public class RTCQQMusicAccompany implements IRTCQQMusicAccompany, IRTCInnerAudioEffect {
    private static final String TAG = "RTCQQMusicAccompany";
    /**
     * Track ids double as type values: switchAccompanyType accepts exactly 1 or 2, and
     * applyVolumes compares each id with mType.
     */
    private static final int ORIGIN_ID = 1;
    private static final int DUB_ID = 2;

    private TXAudioEffectManager mEffectManager;
    private Handler mListenerHandler;
    private IRTCMusicAccompanyListener mListener;
    private RTCMusicAccompanyParam mParam;
    private boolean mMixPublish;
    private boolean mLoopback;
    /**
     * Starts on the original. The volumes default to 100 and are kept even when set before init,
     * so they apply at the next start.
     */
    private int mType = 1;
    private int mLocalVolume = 100;
    private int mPublishVolume = 100;
    /**
     * Position of the last reported progress; each start resets it to 0, so the first interval is
     * counted from the beginning.
     */
    private long mLastProgressMs;

    private final TXAudioEffectManager.TXMusicPlayObserver mObserver = new TXAudioEffectManager.TXMusicPlayObserver() {
        @Override
        public void onStart(int id, int errCode) {
            // A failed start on either track is reported as an error. Only the lead track's
            // successful start gives onStart, so a two-track accompaniment reports it once.
            if (errCode < 0) {
                notifyListener(listener -> listener.onError(errCode));
            } else if (id == leadId()) {
                notifyListener(IRTCMusicAccompanyListener::onStart);
            }
        }

        @Override
        public void onPlayProgress(int id, long curPtsMS, long durationMS) {
            // Read once into a local, because the observer is not synchronized and stop may clear
            // mParam meanwhile.
            RTCMusicAccompanyParam param = mParam;
            // Skips non-lead tracks, a stopped accompaniment, and updates that come too soon,
            // except the last one. Example: interval 1 s, last report at 2000 ms: 2500 is skipped
            // and 3000 is reported. At the end, position 3400 of 3400 is reported even though only
            // 400 ms have passed.
            if (id != leadId() || param == null
                    || curPtsMS - mLastProgressMs < param.getProgressIntervalSec() * 1000 && curPtsMS < durationMS) {
                return;
            }
            mLastProgressMs = curPtsMS;
            notifyListener(listener -> listener.onProgressUpdate(curPtsMS));
        }

        @Override
        public void onComplete(int id, int errCode) {
            if (id != leadId()) {
                return;
            }
            // An error completion always goes to the listener. With loopback on, a normal
            // completion of the lead restarts both tracks from the start and sends no onComplete.
            if (errCode < 0) {
                notifyListener(listener -> listener.onError(errCode));
            } else if (mLoopback) {
                startTracks();
            } else {
                notifyListener(IRTCMusicAccompanyListener::onComplete);
            }
        }
    };

    private interface ListenerCall {
        void call(IRTCMusicAccompanyListener listener);
    }

    private void notifyListener(ListenerCall call) {
        // The listener is read when the posted call runs, not when the event arrives, so a
        // listener set or cleared in between is the one used.
        RTCListenerThreadHelper.runOnListenerThread(mListenerHandler, () -> {
            IRTCMusicAccompanyListener listener = mListener;
            if (listener != null) {
                call.call(listener);
            }
        });
    }

    private synchronized int leadId() {
        // With no original file the dub leads. With no param, before start or after stop, the
        // original id is assumed.
        return mParam != null && mParam.getOriginFilePath() == null ? DUB_ID : ORIGIN_ID;
    }

    private synchronized boolean isInited(String api) {
        if (mEffectManager == null) {
            RTCLog.w(TAG, api + ": not inited.");
        }
        return mEffectManager != null;
    }

    /**
     * Does nothing before init or without a param. Each track with a path is started with the
     * current mix-publish flag and the shared observer; a missing path skips that id. Volumes are
     * applied after starting so that the inactive track is silenced.
     */
    private synchronized void startTracks() {
        if (mEffectManager == null || mParam == null) {
            return;
        }
        mLastProgressMs = 0;
        String[] paths = {mParam.getOriginFilePath(), mParam.getDubFilePath()};
        for (int id = ORIGIN_ID; id <= DUB_ID; id++) {
            if (paths[id - 1] != null) {
                TXAudioEffectManager.AudioMusicParam music = new TXAudioEffectManager.AudioMusicParam(id, paths[id - 1]);
                music.publish = mMixPublish;
                mEffectManager.setMusicObserver(id, mObserver);
                mEffectManager.startPlayMusic(music);
            }
        }
        applyVolumes();
    }

    private synchronized void applyVolumes() {
        for (int id = ORIGIN_ID; id <= DUB_ID; id++) {
            // Example: type 2, local 80, publish 60: the original plays at 0 locally and 0
            // published, and the dub at 80 locally and 60 published.
            mEffectManager.setMusicPlayoutVolume(id, id == mType ? mLocalVolume : 0);
            mEffectManager.setMusicPublishVolume(id, id == mType ? mPublishVolume : 0);
        }
    }

    @Override
    public String description() {
        return TAG;
    }

    @Override
    public synchronized boolean initEffect(@NonNull ITRTCEngineContext engineContext) {
        // Always returns true; the manager comes from the engine's current cloud.
        mEffectManager = engineContext.getTRTCCloud().getAudioEffectManager();
        return true;
    }

    @Override
    public synchronized void setListenerHandler(@NonNull Handler listenerHandler) {
        mListenerHandler = listenerHandler;
    }

    @Override
    public synchronized void resetEffect() {
        // Stops both ids and forgets the manager, but keeps param, type, volumes and listener.
        // Later calls log "not inited" until initEffect runs again.
        if (mEffectManager != null) {
            mEffectManager.stopPlayMusic(ORIGIN_ID);
            mEffectManager.stopPlayMusic(DUB_ID);
        }
        mEffectManager = null;
    }

    @Override
    public synchronized void start(RTCMusicAccompanyParam param) {
        RTCLog.i(TAG, "start: " + (param == null ? null : param.getOriginFilePath() + " / " + param.getDubFilePath()));
        if (isInited("start") && param != null) {
            // A null param is ignored; otherwise the new param replaces the old one before both
            // tracks are started.
            mParam = param;
            startTracks();
        }
    }

    @Override
    public synchronized void pause() {
        if (isInited("pause")) {
            mEffectManager.pausePlayMusic(ORIGIN_ID);
            mEffectManager.pausePlayMusic(DUB_ID);
        }
    }

    @Override
    public synchronized void resume() {
        if (isInited("resume")) {
            mEffectManager.resumePlayMusic(ORIGIN_ID);
            mEffectManager.resumePlayMusic(DUB_ID);
        }
    }

    @Override
    public synchronized void stop() {
        if (isInited("stop")) {
            mEffectManager.stopPlayMusic(ORIGIN_ID);
            mEffectManager.stopPlayMusic(DUB_ID);
            // Clearing mParam makes later progress events be skipped and makes leadId fall back to
            // the original.
            mParam = null;
        }
    }

    @Override
    public synchronized void switchAccompanyType(int type) {
        RTCLog.i(TAG, "switchAccompanyType: " + type);
        // The type check runs first, so an unknown type is ignored without the not-inited warning.
        if ((type == ORIGIN_ID || type == DUB_ID) && isInited("switchAccompanyType")) {
            mType = type;
            applyVolumes();
        }
    }

    @Override
    public synchronized void enableMixPublish(boolean enable) {
        // Read only by startTracks, so it takes effect at the next start or loopback restart.
        mMixPublish = enable;
    }

    @Override
    public synchronized void setLoopback(boolean loopback) {
        // Read when a track completes, so it can be turned on or off during play.
        mLoopback = loopback;
    }

    @Override
    public synchronized void setPublishVolume(int volume) {
        // Stored first, so a value set before init applies at the next start.
        mPublishVolume = volume;
        if (isInited("setPublishVolume")) {
            applyVolumes();
        }
    }

    @Override
    public synchronized void setLocalVolume(int volume) {
        mLocalVolume = volume;
        if (isInited("setLocalVolume")) {
            applyVolumes();
        }
    }

    @Override
    public synchronized void setListener(IRTCMusicAccompanyListener listener) {
        mListener = listener;
    }
}
