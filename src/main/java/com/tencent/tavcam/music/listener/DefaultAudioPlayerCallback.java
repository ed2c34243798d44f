/*
 * Implements every AudioPlayerCallback method as a no-op, so a listener can extend this class and
 * override only the events it needs, such as progress or PCM data.
 */
package com.tencent.tavcam.music.listener;

import com.tencent.tav.decoder.AudioInfo;
import com.tencent.tavcam.music.player.AudioPlayer;

import java.nio.ByteBuffer;

public class DefaultAudioPlayerCallback implements AudioPlayer.AudioPlayerCallback{
    @Override
    public void onPrepare() {

    }

    @Override
    public void onPlay() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onRelease() {

    }

    @Override
    public void onProgress(long currentMs, long durationMs) {

    }

    @Override
    public void onAudioDataProcess(long currentMs, ByteBuffer buffer, AudioInfo audioInfo) {

    }
}
