package com.tencent.liteav.audio;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the TRTC SDK's audio effect manager (called members only): no speaker, no ear monitor. The ear
 * monitor volume is kept. Music plays nothing audible but keeps its state: each music (by id) has its file, its
 * volumes, and a position that runs with the clock from its start, stands still while paused, and ends at the
 * file's duration. Only uncompressed (PCM WAV) files are read for their duration: any other file, or a missing one,
 * is refused. The observer of a music hears on the main thread its start (0, or {@link #ERR_MUSIC_FILE}), its
 * progress every {@link #PROGRESS_INTERVAL_MS} and its completion.
 */
public class TXAudioEffectManager {
    /** The start's code for a music file that cannot be read. */
    public static final int ERR_MUSIC_FILE = -1;
    public static final long PROGRESS_INTERVAL_MS = 100;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Map<Integer, Music> mMusics = new HashMap<>();
    private final Map<Integer, TXMusicPlayObserver> mObservers = new HashMap<>();
    private int mVoiceEarMonitorVolume = 100;

    public void setVoiceEarMonitorVolume(int volume) {
        mVoiceEarMonitorVolume = volume;
    }

    /** What to play: the music's id and file, and whether it goes into the published stream. */
    public static class AudioMusicParam {
        public int id;
        public String path;
        public boolean publish;

        public AudioMusicParam(int id, String path) {
            this.id = id;
            this.path = path;
        }
    }

    /** A music's start (errCode 0 or below), progress and completion. */
    public interface TXMusicPlayObserver {
        void onStart(int id, int errCode);

        void onPlayProgress(int id, long curPtsMS, long durationMS);

        void onComplete(int id, int errCode);
    }

    private final class Music implements Runnable {
        final AudioMusicParam param;
        final long durationMs;
        long startedAt = SystemClock.uptimeMillis();
        long playedMs;
        boolean paused;
        int playoutVolume = 100;
        int publishVolume = 100;

        Music(AudioMusicParam param, long durationMs) {
            this.param = param;
            this.durationMs = durationMs;
        }

        long position() {
            return Math.min(durationMs, playedMs + (paused ? 0 : SystemClock.uptimeMillis() - startedAt));
        }

        @Override
        public void run() {
            long position = position();
            TXMusicPlayObserver observer = mObservers.get(param.id);
            if (observer != null) {
                observer.onPlayProgress(param.id, position, durationMs);
            }
            if (position < durationMs) {
                mHandler.postDelayed(this, PROGRESS_INTERVAL_MS);
                return;
            }
            mMusics.remove(param.id);
            if (observer != null) {
                observer.onComplete(param.id, 0);
            }
        }
    }

    public void setMusicObserver(int id, TXMusicPlayObserver observer) {
        mObservers.put(id, observer);
    }

    /** Starts the music from its beginning (a music of the same id stops first). */
    public void startPlayMusic(AudioMusicParam param) {
        stopPlayMusic(param.id);
        final long duration = getMusicDurationInMS(param.path);
        final Music music = duration < 0 ? null : new Music(param, duration);
        if (music != null) {
            mMusics.put(param.id, music);
            mHandler.postDelayed(music, PROGRESS_INTERVAL_MS);
        }
        mHandler.post(() -> {
            TXMusicPlayObserver observer = mObservers.get(param.id);
            if (observer != null && (music == null || mMusics.get(param.id) == music)) {
                observer.onStart(param.id, music == null ? ERR_MUSIC_FILE : 0);
            }
        });
    }

    public void stopPlayMusic(int id) {
        Music music = mMusics.remove(id);
        if (music != null) {
            mHandler.removeCallbacks(music);
        }
    }

    public void pausePlayMusic(int id) {
        Music music = mMusics.get(id);
        if (music != null && !music.paused) {
            music.playedMs = music.position();
            music.paused = true;
            mHandler.removeCallbacks(music);
        }
    }

    public void resumePlayMusic(int id) {
        Music music = mMusics.get(id);
        if (music != null && music.paused) {
            music.paused = false;
            music.startedAt = SystemClock.uptimeMillis();
            mHandler.postDelayed(music, PROGRESS_INTERVAL_MS);
        }
    }

    public void setMusicPlayoutVolume(int id, int volume) {
        Music music = mMusics.get(id);
        if (music != null) {
            music.playoutVolume = volume;
        }
    }

    public void setMusicPublishVolume(int id, int volume) {
        Music music = mMusics.get(id);
        if (music != null) {
            music.publishVolume = volume;
        }
    }

    /** The duration of a PCM WAV file (its data size over its byte rate), else -1. */
    public long getMusicDurationInMS(String path) {
        if (path == null) {
            return -1;
        }
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(path)))) {
            byte[] header = new byte[12];
            in.readFully(header);
            if (!new String(header, 0, 4, StandardCharsets.US_ASCII).equals("RIFF")
                    || !new String(header, 8, 4, StandardCharsets.US_ASCII).equals("WAVE")) {
                return -1;
            }
            long byteRate = 0;
            byte[] chunk = new byte[4];
            while (true) {
                in.readFully(chunk);
                long size = Integer.reverseBytes(in.readInt()) & 0xffffffffL;
                String name = new String(chunk, StandardCharsets.US_ASCII);
                if (name.equals("data")) {
                    return byteRate > 0 ? size * 1000 / byteRate : -1;
                }
                if (name.equals("fmt ")) {
                    in.skipBytes(8);
                    byteRate = Integer.reverseBytes(in.readInt()) & 0xffffffffL;
                    size -= 12;
                }
                in.skipBytes((int) (size + (size & 1)));
            }
        } catch (IOException e) {
            return -1;
        }
    }
}
