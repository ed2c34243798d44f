/*
 * Central list of the native resource names that callers pass to LightResLoader.isResDownloaded
 * and getResPath. Each constant's value is exactly its own field name, and a loader sees only that
 * string value, so changing a value changes which resource a loader is asked about.
 */
package com.tencent.tavcam.base.common.res;

/**
 * 目前使用的原生资源，原则上通过此类获取，在这里定义名字。
 */
public class ResList {

    /**
     * Unlike every other name here, this one has no LIGHT segment after the DYNAMIC_ prefix.
     */
    public static final String DYNAMIC_FFMPEG = "DYNAMIC_FFMPEG";

    public static final String DYNAMIC_LIGHT_BASE = "DYNAMIC_LIGHT_BASE";

    public static final String DYNAMIC_LIGHT_3DMM = "DYNAMIC_LIGHT_3DMM";

    public static final String DYNAMIC_LIGHT_AGE = "DYNAMIC_LIGHT_AGE";

    public static final String DYNAMIC_LIGHT_ESTIMATION = "DYNAMIC_LIGHT_ESTIMATION";

    public static final String DYNAMIC_LIGHT_HAND = "DYNAMIC_LIGHT_HAND";

    public static final String DYNAMIC_LIGHT_EXPRESSION = "DYNAMIC_LIGHT_EXPRESSION";

    public static final String DYNAMIC_LIGHT_MOTION_FACE = "DYNAMIC_LIGHT_MOTION_FACE";

    public static final String DYNAMIC_LIGHT_MOTION_MESH = "DYNAMIC_LIGHT_MOTION_MESH";

    public static final String DYNAMIC_LIGHT_SEGMENT_GROUND = "DYNAMIC_LIGHT_SEGMENT_GROUND";

    public static final String DYNAMIC_LIGHT_SEGMENT_HEAD = "DYNAMIC_LIGHT_SEGMENT_HEAD";

    public static final String DYNAMIC_LIGHT_MOTION_BODY = "DYNAMIC_LIGHT_MOTION_BODY";

    public static final String DYNAMIC_LIGHT_FULL_BODY = "DYNAMIC_LIGHT_FULL_BODY";

    public static final String DYNAMIC_LIGHT_CAT = "DYNAMIC_LIGHT_CAT";

    public static final String DYNAMIC_LIGHT_GENDER = "DYNAMIC_LIGHT_GENDER";

    public static final String DYNAMIC_LIGHT_SEGMENT_HAIR = "DYNAMIC_LIGHT_SEGMENT_HAIR";

    public static final String DYNAMIC_LIGHT_DEPTH = "DYNAMIC_LIGHT_DEPTH";

    public static final String DYNAMIC_LIGHT_SEGMENT_SKY = "DYNAMIC_LIGHT_SEGMENT_SKY";

    public static final String DYNAMIC_LIGHT_ACE3D = "DYNAMIC_LIGHT_ACE3D";

    public static final String DYNAMIC_LIGHT_FACE_CLASSIFY = "DYNAMIC_LIGHT_FACE_CLASSIFY";

    public static final String DYNAMIC_LIGHT_GAZE_ESTIMATE = "DYNAMIC_LIGHT_GAZE_ESTIMATE";
}
