/*
 * Static settings for recording limits, speed presets, draft saving and audio volumes, read
 * directly by other code. Every field except the original-track volume can be changed at runtime,
 * and a change is seen everywhere at once.
 */
package com.tencent.tavcam.base.common;

public class TAVCamConfig {
    // adjust debug config
    public static boolean DEBUG = false;

    /**
     * Two seconds, written in milliseconds.
     */
    public static int MIN_RECORD_TIME = 2 * 1000;
    public static boolean AUTO_COMPOSE = true;
    public static boolean ENABLE_MUSIC_LIBRARY = false;
    public static boolean BGM_RECORD_ENABLE = false; // background music record
    public static boolean BGM_RECORD_INTERNAL = false;
    public static float RECORD_VIDEO_MAX_TIME = 60.0f; // max video record time
    public static int RECORD_VIDEO_MIN_TIME = 100; // min video record time
    /**
     * Speed multipliers, from 0.4 for the slowest preset to 2.5 for the fastest.
     */
    public static float RECORD_SPEED_SUPER_SLOW = 0.4F;
    public static float RECORD_SPEED_SLOW = 0.5F;
    public static float RECORD_SPEED_NORMAL = 1.0F;
    public static float RECORD_SPEED_FAST = 2.0F;
    public static float RECORD_SPEED_SUPER_FAST = 2.5F;
    public static int LIGHT_RECORD_MAX_FRAME_RATE = 60;
    public static boolean ENABLE_SAVE_DRAFT = true;
    public static String ROOT_DIR = "TAVCam";

    // audio volume config
    public static final float DEFAULT_AUDIO_ORIGINAL_VOLUME = 1.0f;
    public static float DEFAULT_AUDIO_MUSIC_VOLUME = 0.5f;
}
