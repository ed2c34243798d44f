/*
 * Drives one music player, fetched through MusicPlayer.g with the fixed KEY_PLAYER key, and relays
 * that player's events to a single outer callback. prepare installs the internal relay callback on
 * the player before preparing it, then resets AudioDataHelper and stores the music path there;
 * hasAudio reads that path back. While audio plays, the relay copies each PCM buffer into a byte
 * array for the data listener and then hands the same buffer to the outer callback. release
 * releases the player, resets the helper and drops the MusicData.
 */
package com.tencent.tavcam.music.protocol;

import android.text.TextUtils;

import com.tencent.tav.decoder.AudioInfo;
import com.tencent.tavcam.base.player.AudioDataHelper;
import com.tencent.tavcam.base.player.IAudioDataListener;
import com.tencent.tavcam.music.model.MusicData;
import com.tencent.tavcam.music.player.AudioPlayer;
import com.tencent.tavcam.music.player.MusicPlayer;

import java.nio.ByteBuffer;

public class AudioPlayerComponent implements IAudioPlayerComponent {
    private static final String KEY_PLAYER = "AudioPlayerComponent";
    public MusicData mMusicData;
    private IAudioDataListener mAudioDataListener;
    /**
     * Written only by the relay's onProgress, so it reads 0 until the player first reports
     * progress and keeps the last value after pause or release.
     */
    private long mCurPosition;

    private AudioPlayer.AudioPlayerCallback mPlayerCallback;
    /**
     * The player calls back into this relay, not the outer callback, so it can keep position and
     * feed the data listener; every event is still passed on when mPlayerCallback is set.
     */
    private AudioPlayer.AudioPlayerCallback mAudioPlayerCallback = new AudioPlayer.AudioPlayerCallback() {
        @Override
        public void onPrepare() {
            if (mPlayerCallback != null) {
                mPlayerCallback.onPrepare();
            }
        }

        @Override
        public void onPlay() {
            if (mPlayerCallback != null) {
                mPlayerCallback.onPlay();
            }
        }

        @Override
        public void onPause() {
            if (mPlayerCallback != null) {
                mPlayerCallback.onPause();
            }
        }

        @Override
        public void onRelease() {
            if (mPlayerCallback != null) {
                mPlayerCallback.onRelease();
            }
        }

        @Override
        public void onProgress(long curTime, long duration) {
            // Stored before forwarding so getCurPosition stays current even when no outer callback
            // is set.
            mCurPosition = curTime;
            if (mPlayerCallback != null) {
                mPlayerCallback.onProgress(curTime, duration);
            }
        }

        @Override
        public void onAudioDataProcess(long presentationTimeUs, ByteBuffer audioBuffer, AudioInfo audioInfo) {
            if (mAudioDataListener != null) {
                // get advances the buffer position, so it is rewound to 0 afterwards; without that
                // the outer callback would receive a buffer with nothing left to read.
                byte[] data = new byte[audioBuffer.limit()];
                audioBuffer.get(data);
                audioBuffer.position(0);
                mAudioDataListener.onRenderAudioData(data);
            }
            if (mPlayerCallback != null) {
                mPlayerCallback.onAudioDataProcess(presentationTimeUs, audioBuffer, audioInfo);
            }
        }
    };

    @Override
    public MusicData getDataSource() {
        return mMusicData;
    }

    @Override
    public long getCurPosition() {
        return mCurPosition;
    }

    @Override
    public long getDuration() {
        // Duration is measured from the start offset. For example, an audio duration of 30000 with
        // a start time of 5000 gives 25000; with no data prepared it is 0.
        if (mMusicData == null) {
            return 0;
        }
        return mMusicData.getAudioDuration() - mMusicData.getStartTime();
    }

    @Override
    public void prepare(MusicData data) {
        // data must not be null, because its path is read below. The relay is installed before
        // prepare so the player already has it while preparing.
        mMusicData = data;
        MusicPlayer.g(KEY_PLAYER).setAudioPlayerCallback(mAudioPlayerCallback);
        MusicPlayer.g(KEY_PLAYER).prepare(data);

        // Reset first so a path from an earlier track does not remain when the new one is stored.
        AudioDataHelper.reset();
        AudioDataHelper.setMusicPath(data.getPath());
    }

    @Override
    public void play() {
        MusicPlayer.g(KEY_PLAYER).play();
    }

    @Override
    public boolean hasAudio() {
        // Reads AudioDataHelper's static path rather than mMusicData, so the answer follows
        // whatever last reset or set that helper.
        return !TextUtils.isEmpty(AudioDataHelper.getMusicPath());
    }

    @Override
    public void pause() {
        MusicPlayer.g(KEY_PLAYER).pause();
    }

    @Override
    public void seekTo(long time) {
        MusicPlayer.g(KEY_PLAYER).seekTo(time);
    }

    @Override
    public void setLooping(boolean loop) {
        MusicPlayer.g(KEY_PLAYER).setLooping(loop);
    }

    @Override
    public void release() {
        MusicPlayer.g(KEY_PLAYER).release();

        AudioDataHelper.reset();
        mMusicData = null;
    }

    @Override
    public void setPlayerCallback(AudioPlayer.AudioPlayerCallback callback) {
        mPlayerCallback = callback;
    }

    @Override
    public void setVolume(float volume) {
        MusicPlayer.g(KEY_PLAYER).setVolume(volume);
    }

    @Override
    public void setAudioDataListener(IAudioDataListener listener) {
        mAudioDataListener = listener;
    }
}
