/*
 * createTPPlayer wraps a new MediaPlayer on each call in a Player that tracks the state number
 * itself. Every call and MediaPlayer callback moves that number through setState, which tells the
 * state listener only on a real change. Position, duration and size read 0 outside states 4 to 7,
 * and optional settings are only kept to be read back.
 */
package com.tencent.thumbplayer.api;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;

import com.tencent.thumbplayer.api.proxy.ITPPlayerProxy;
import com.tencent.thumbplayer.config.TPPlayerConfig;
import com.tencent.thumbplayer.datatransport.TPProxyGlobalManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for ThumbPlayer, the maker's video player SDK (not served): makes players. A player hands its work to Android's MediaPlayer and reports the SDK's
 * states and events (info 106 first frame, 200/201 buffering).
 */
public class TPPlayerFactory {

    public static ITPPlayer createTPPlayer(Context context) {
        return new Player(context.getApplicationContext());
    }

    private static class Player implements ITPPlayer {
        private final Context context;
        private final MediaPlayer mp = new MediaPlayer();
        private final Map<Integer, Long> params = new HashMap<>();
        private ITPPlayerListener.IOnPreparedListener onPrepared;
        private ITPPlayerListener.IOnCompletionListener onCompletion;
        private ITPPlayerListener.IOnInfoListener onInfo;
        private ITPPlayerListener.IOnErrorListener onError;
        private ITPPlayerListener.IOnSeekCompleteListener onSeekComplete;
        private ITPPlayerListener.IOnStateChangeListener onState;
        private ITPPlayerListener.IOnVideoSizeChangedListener onSize;
        private int state = 1;
        private int bufferPercent;
        private boolean remote;
        private float gain = 1f;
        private boolean mute;

        Player(Context context) {
            this.context = context;
            mp.setOnPreparedListener(p -> {
                setState(4);
                if (onPrepared != null) onPrepared.onPrepared(this);
            });
            mp.setOnCompletionListener(p -> {
                setState(7);
                if (onCompletion != null) onCompletion.onCompletion(this);
            });
            // Returning true marks the error handled, so MediaPlayer does not also call the
            // completion listener; what and extra go on as error type and code.
            mp.setOnErrorListener((p, what, extra) -> {
                setState(10);
                if (onError != null) onError.onError(this, what, extra, 0, 0);
                return true;
            });
            mp.setOnSeekCompleteListener(p -> {
                if (onSeekComplete != null) onSeekComplete.onSeekComplete(this);
            });
            mp.setOnVideoSizeChangedListener((p, w, h) -> {
                if (onSize != null) onSize.onVideoSizeChanged(this, w, h);
            });
            mp.setOnBufferingUpdateListener((p, percent) -> bufferPercent = percent);
            mp.setOnInfoListener((p, what, extra) -> {
                int tp = what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START ? 106
                        : what == MediaPlayer.MEDIA_INFO_BUFFERING_START ? 200
                        : what == MediaPlayer.MEDIA_INFO_BUFFERING_END ? 201 : what;
                if (onInfo != null) onInfo.onInfo(this, tp, extra, 0, null);
                return true;
            });
        }

        private void setState(int next) {
            int pre = state;
            state = next;
            if (pre != next && onState != null) onState.onStateChange(pre, next);
        }

        @Override public void setOnPreparedListener(ITPPlayerListener.IOnPreparedListener l) { onPrepared = l; }
        @Override public void setOnCompletionListener(ITPPlayerListener.IOnCompletionListener l) { onCompletion = l; }
        @Override public void setOnInfoListener(ITPPlayerListener.IOnInfoListener l) { onInfo = l; }
        @Override public void setOnErrorListener(ITPPlayerListener.IOnErrorListener l) { onError = l; }
        @Override public void setOnSeekCompleteListener(ITPPlayerListener.IOnSeekCompleteListener l) { onSeekComplete = l; }
        @Override public void setOnPlayerStateChangeListener(ITPPlayerListener.IOnStateChangeListener l) { onState = l; }
        @Override public void setOnVideoSizeChangedListener(ITPPlayerListener.IOnVideoSizeChangedListener l) { onSize = l; }

        @Override
        public void setPlayerOptionalParam(TPOptionalParam param) {
            params.put(param.getKey(), param.getValue());
        }

        /** No media description is kept. */
        @Override
        public String getPropertyString(int id) {
            return null;
        }

        /** The optional setting stored under id, or -1. */
        @Override
        public long getPropertyLong(int id) {
            Long v = params.get(id);
            return v == null ? -1 : v;
        }

        @Override
        public int getBufferPercent() {
            // Local files report 100, so the playable duration equals the duration; a 60000 ms
            // remote video at 25 percent gives 15000.
            return remote ? bufferPercent : 100;
        }

        private boolean hasMedia() {
            return state >= 4 && state <= 7;
        }

        @Override
        public long getCurrentPositionMs() {
            return hasMedia() ? mp.getCurrentPosition() : 0;
        }

        @Override
        public int getCurrentState() {
            return state;
        }

        @Override
        public long getDurationMs() {
            return hasMedia() ? mp.getDuration() : 0;
        }

        @Override
        public long getPlayableDurationMs() {
            return getDurationMs() * getBufferPercent() / 100;
        }

        @Override
        public int getVideoWidth() {
            return hasMedia() ? mp.getVideoWidth() : 0;
        }

        @Override
        public int getVideoHeight() {
            return hasMedia() ? mp.getVideoHeight() : 0;
        }

        @Override
        public ITPPlayerProxy getPlayerProxy() {
            return TPProxyGlobalManager.getInstance().getPlayerProxy(TPPlayerConfig.getProxyServiceType());
        }

        @Override
        public void setDataSource(String url, Map<String, String> headers) {
            try {
                remote = url.startsWith("http");
                if (remote) {
                    mp.setDataSource(context, Uri.parse(url), headers);
                } else {
                    mp.setDataSource(url);
                }
                setState(2);
            } catch (Exception e) {
                setState(10);
                if (onError != null) onError.onError(this, 1, -1, 0, 0);
            }
        }

        /**
         * The video info is ignored here; the player plays only what setDataSource gave it.
         */
        @Override
        public void setVideoInfo(TPVideoInfo info) {
        }

        @Override
        public void setSurface(Surface surface) {
            mp.setSurface(surface);
        }

        @Override
        public void setLoopback(boolean loopback) {
            mp.setLooping(loopback);
        }

        private void applyVolume() {
            float v = mute ? 0f : gain;
            mp.setVolume(v, v);
        }

        @Override
        public void setOutputMute(boolean mute) {
            this.mute = mute;
            applyVolume();
        }

        @Override
        public void setAudioGainRatio(float ratio) {
            gain = ratio;
            applyVolume();
        }

        @Override
        public void prepareAsync() {
            setState(3);
            mp.prepareAsync();
        }

        @Override
        public void start() {
            mp.start();
            setState(5);
        }

        @Override
        public void pause() {
            mp.pause();
            setState(6);
        }

        @Override
        public void stop() {
            setState(8);
            mp.stop();
            setState(9);
        }

        @Override
        public void reset() {
            mp.reset();
            setState(1);
        }

        @Override
        public void release() {
            mp.release();
            setState(11);
        }

        @Override
        public void seekTo(int positionMs, int mode) {
            // Mode 3 maps to an exact seek, and every other mode maps to the previous key frame.
            mp.seekTo(positionMs, mode == 3 ? MediaPlayer.SEEK_CLOSEST : MediaPlayer.SEEK_PREVIOUS_SYNC);
        }
    }
}
