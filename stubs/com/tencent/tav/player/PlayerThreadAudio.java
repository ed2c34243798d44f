package com.tencent.tav.player;

import android.os.Handler;
import android.os.SystemClock;

import com.tencent.tav.core.AudioCompositionDecoderTrack;
import com.tencent.tav.coremedia.CMSampleState;
import com.tencent.tav.coremedia.CMTime;

/**
 * Stand-in for TAV's audio player thread (outside engine). It plays nothing aloud: it keeps a play
 * clock over the track's duration. Messages: 1 prepare, 2 play, 3 pause, 5 seek (CMTime),
 * 6 release, 7 volume (Float). currentPlayingState is brought up to date on each message and every
 * 20 ms on the callback handler: the time played, or code -1 once the end is reached (until the
 * next play or seek).
 */
public class PlayerThreadAudio {
    private final AudioCompositionDecoderTrack track;
    private final Handler callbackHandler;
    public volatile CMSampleState currentPlayingState = new CMSampleState(CMTime.CMTimeZero);
    private long positionUs;
    private long playStartedAt = -1;
    private boolean released;
    private boolean ended;
    private float volume = 1f;

    public PlayerThreadAudio(AudioCompositionDecoderTrack track, Handler callbackHandler) {
        this.track = track;
        this.callbackHandler = callbackHandler;
        if (callbackHandler != null) {
            callbackHandler.post(this::tick);
        }
    }

    private void tick() {
        if (released) return;
        updateState();
        callbackHandler.postDelayed(this::tick, 20);
    }

    public void sendMessage(int what, String from, long time) {
        sendMessage(what, null, from, time);
    }

    public synchronized void sendMessage(int what, Object arg, String from, long time) {
        if (released) return;
        long now = SystemClock.elapsedRealtime();
        switch (what) {
            case 2:
                if (playStartedAt < 0) {
                    if (positionUs >= durationUs()) positionUs = 0;
                    playStartedAt = now;
                    ended = false;
                }
                break;
            case 3:
                positionUs = currentUs(now);
                playStartedAt = -1;
                break;
            case 5:
                positionUs = Math.max(0, ((CMTime) arg).getTimeUs());
                ended = false;
                if (playStartedAt >= 0) playStartedAt = now;
                break;
            case 6:
                released = true;
                break;
            case 7:
                volume = (Float) arg;
                break;
            default:
                break;
        }
        updateState();
    }

    private long durationUs() {
        return track.getDuration().getTimeUs();
    }

    private long currentUs(long now) {
        long us = positionUs + (playStartedAt < 0 ? 0 : (now - playStartedAt) * 1000);
        return Math.min(us, durationUs());
    }

    public synchronized void updateState() {
        long us = currentUs(SystemClock.elapsedRealtime());
        if (playStartedAt >= 0 && us >= durationUs()) {
            ended = true;
            positionUs = us;
            playStartedAt = -1;
        }
        currentPlayingState = ended ? CMSampleState.fromError(-1) : new CMSampleState(CMTime.fromUs(us));
    }

    public float getVolume() {
        return volume;
    }
}
