/*
 * Holds video encoding settings as public fields, maps a resolution level to fixed pixel sizes and
 * maps an encode type to a string tag. getVideoWidth and getVideoHeight share the same level
 * table, so level 2 gives 540 by 960, and every pair is taller than it is wide. toString prints
 * all the fields for logging.
 */
package com.tencent.ilivesdk.trtcservice.interfaces;

public class TRTCVideoParam {

    public static final int VIDEO_WIDTH_270 = 270;
    public static final int VIDEO_WIDTH_360 = 360;
    public static final int VIDEO_WIDTH_540 = 540;
    public static final int VIDEO_WIDTH_720 = 720;
    public static final int VIDEO_WIDTH_1080 = 1080;

    public static final int VIDEO_HEIGHT_480 = 480;
    public static final int VIDEO_HEIGHT_640 = 640;
    public static final int VIDEO_HEIGHT_960 = 960;
    public static final int VIDEO_HEIGHT_1280 = 1280;
    public static final int VIDEO_HEIGHT_1920 = 1920;

    public static final int VIDEO_ENCODE_TYPE_H264 = 0;
    public static final int VIDEO_ENCODE_TYPE_H265 = 1;

    public static final String VIDEO_ENCODE_TAG_H264 = "_264";
    public static final String VIDEO_ENCODE_TAG_H265 = "_265";

    /**
     * Only types 0 and 1 have tags, so type 1 gives "_265"; any other type returns an empty tag
     * instead of throwing.
     */
    public static String getEncodeTagFromType(int encodeType) {
        if (encodeType == VIDEO_ENCODE_TYPE_H264) {
            return VIDEO_ENCODE_TAG_H264;
        } else if (encodeType == VIDEO_ENCODE_TYPE_H265) {
            return VIDEO_ENCODE_TAG_H265;
        } else {
            return "";
        }
    }

    public int fps;
    public int minBitRate;
    public int bitRate;
    public int resolutionLevel;
    public int gearLevel;

    /**
     * This flag is only carried and printed; the width and height getters ignore it and still
     * return the taller-than-wide pair.
     */
    public boolean isLandScape = false;

    /**
     * Levels 0 to 4 map to 270, 360, 540, 720 and 1080. Any other level, negative ones included,
     * falls back to 720, which matches the 1280 fallback in getVideoHeight, so level 7 yields 720
     * by 1280.
     */
    public int getVideoWidth() {
        if (resolutionLevel == 0) {
            return VIDEO_WIDTH_270;
        } else if (resolutionLevel == 1) {
            return VIDEO_WIDTH_360;
        } else if (resolutionLevel == 2) {
            return VIDEO_WIDTH_540;
        } else if (resolutionLevel == 3) {
            return VIDEO_WIDTH_720;
        } else if (resolutionLevel == 4) {
            return VIDEO_WIDTH_1080;
        } else {
            return VIDEO_WIDTH_720;
        }
    }

    public int getVideoHeight() {
        if (resolutionLevel == 0) {
            return VIDEO_HEIGHT_480;
        } else if (resolutionLevel == 1) {
            return VIDEO_HEIGHT_640;
        } else if (resolutionLevel == 2) {
            return VIDEO_HEIGHT_960;
        } else if (resolutionLevel == 3) {
            return VIDEO_HEIGHT_1280;
        } else if (resolutionLevel == 4) {
            return VIDEO_HEIGHT_1920;
        } else {
            return VIDEO_HEIGHT_1280;
        }
    }

    @Override
    public String toString() {
        return "fps:" + fps
                + ",resolutionLevel:" + resolutionLevel
                + ",bitRate:" + bitRate
                + ",minBitRate:" + minBitRate
                + ",gearLevel:" + gearLevel
                + ",isLandScape:" + isLandScape;
    }
}
