/*
 * init must run before play, because play does nothing while the track is null. play starts one
 * thread that pulls PCM from the engine at the running timestamp and both plays it and passes it
 * on. pause stops and joins that thread and keeps the timestamp, rePlay resets the timestamp to
 * zero, and stop releases the track. play and pause are synchronized on the manager, so the thread
 * is started and ended one call at a time.
 */
package com.tencent.tavcam.light.audio;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import com.tencent.tavcam.base.common.log.Logger;
import com.tencent.tavcam.base.render.listener.RenderDataListener;
import com.tencent.tavcam.base.render.model.AudioFrame;

import org.light.AudioOutput;

import java.nio.ByteBuffer;

/**
 * Plays the material's sound: a thread reads the engine's audio output as 16-bit stereo PCM at
 * 44.1 kHz, writes it to an AudioTrack and hands each chunk to the listener.
 */
public class AudioTrackManager {

    private static final String TAG = "AudioTrackManager";
    private static final int SAMPLE_RATE = 44100;
    /**
     * 44100 samples × 2 channels × 2 bytes = 176400 bytes per second of 16-bit stereo.
     */
    private static final int BYTES_PER_SECOND = SAMPLE_RATE * 2 * 2;

    private AudioTrack audioTrack;
    private Thread playThread;
    private volatile boolean playing;
    private long ptsUs;

    public void init() {
        int bufferSize = AudioTrack.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_OUT_STEREO,
                AudioFormat.ENCODING_PCM_16BIT);
        // getMinBufferSize gives a negative error code when the format is not supported, so the
        // buffer is never smaller than 4096 bytes.
        audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_STEREO,
                AudioFormat.ENCODING_PCM_16BIT, Math.max(bufferSize, 4096), AudioTrack.MODE_STREAM);
    }

    public synchronized void play(AudioOutput audioOutput, RenderDataListener listener) {
        // A second play while already playing is ignored, so there is never more than one reader
        // thread.
        if (audioTrack == null || audioOutput == null || playing) {
            return;
        }
        playing = true;
        audioTrack.play();
        playThread = new Thread(() -> {
            while (playing) {
                byte[] pcm = audioOutput.readSample(ptsUs);
                if (pcm == null || pcm.length == 0) {
                    try {
                        // The engine has no sample yet: wait 20 ms and try again; an interrupt
                        // from pause ends the thread.
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        return;
                    }
                    continue;
                }
                audioTrack.write(pcm, 0, pcm.length);
                if (listener != null) {
                    listener.onAudioAvailable(new AudioFrame().setData(ByteBuffer.wrap(pcm))
                            .setLength(pcm.length).setPts(ptsUs));
                }
                // The timestamp moves by the chunk's playing time, for example 4096 bytes ×
                // 1000000 / 176400 = 23219 µs with integer division; the long literal keeps the
                // product from overflowing an int.
                ptsUs += pcm.length * 1000_000L / BYTES_PER_SECOND;
            }
        }, TAG);
        playThread.start();
    }

    /**
     * Plays again from the start.
     */
    public void rePlay(AudioOutput audioOutput, RenderDataListener listener) {
        pause();
        // Reset only after pause has joined the old thread, so that thread can't advance it again.
        ptsUs = 0;
        play(audioOutput, listener);
    }

    public void setVolume(float volume) {
        if (audioTrack != null) {
            audioTrack.setVolume(volume);
        }
    }

    public synchronized void pause() {
        playing = false;
        Thread thread = playThread;
        playThread = null;
        if (thread != null) {
            thread.interrupt();
            // When pause runs on the play thread itself, for example from the listener, the join
            // is skipped because the thread would wait on itself forever.
            if (thread != Thread.currentThread()) {
                try {
                    thread.join();
                } catch (InterruptedException e) {
                    // The caller's interrupt flag is restored so its own loop can still see the
                    // interrupt.
                    Thread.currentThread().interrupt();
                }
            }
        }
        if (audioTrack != null && audioTrack.getState() == AudioTrack.STATE_INITIALIZED) {
            audioTrack.pause();
        }
    }

    public void stop() {
        pause();
        if (audioTrack != null) {
            audioTrack.release();
            // Cleared so that play does nothing after stop until init makes a new track.
            audioTrack = null;
        }
        Logger.i(TAG, "stop");
    }
}
