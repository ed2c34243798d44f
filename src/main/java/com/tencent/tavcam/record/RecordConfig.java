/*
 * Plain holder for recording settings: output path, speed, video size and bitrate, and an audio
 * source type chosen from three constants.
 */
package com.tencent.tavcam.record;

public class RecordConfig {
    public static final int AUDIO_TYPE_MIC = 0x00;

    public static final int AUDIO_TYPE_MUSIC = 0x01;

    public static final int AUDIO_TYPE_MUTE = 0x02;

    public String videoPath;

    public float speed = 1.0f;

    /**
     * Equals 8388608, used as the initial bitrate value.
     */
    public static final int DEFAULT_BITRATE = 8 * 1024 * 1024;

    public int bitrate = DEFAULT_BITRATE;

    public int width = DEFAULT_WIDTH;

    public int height = DEFAULT_HEIGHT;

    public static final int DEFAULT_WIDTH = 720;

    public static final int DEFAULT_HEIGHT = 1280;

    public int audioType = AUDIO_TYPE_MIC;

    // 是否使用ffmpeg进行合成
    public boolean ffmpegMerge = false;
}
