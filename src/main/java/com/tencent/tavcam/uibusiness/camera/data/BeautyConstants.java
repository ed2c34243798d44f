/*
 * Holds shared string constants for the camera beauty features. Three are SharedPreferences key
 * prefixes, four are body-shaping effect IDs, and two are sub-category IDs. Other code reads them;
 * nothing here computes or stores state.
 */
package com.tencent.tavcam.uibusiness.camera.data;

public class BeautyConstants {


    /**
     * Each of these three keys ends in an underscore, so it reads as a prefix with a further
     * identifier appended to form the full preference key.
     */
    public static final String PREFS_KEY_VIDEO_BEAUTY_ADJUST_VALUE = "PREFS_KEY_VIDEO_BEAUTY_ADJUST_VALUE_";
    public static final String PREFS_KEY_VIDEO_BEAUTY_BEHIND_ADJUST_VALUE = "PREFS_KEY_VIDEO_BEAUTY_BEHIND_ADJUST_VALUE_";
    public static final String PREFS_KEY_VIDEO_COSMETIC_ADJUST_VALUE = "PREFS_KEY_VIDEO_COSMETIC_ADJUST_VALUE_";


    //面前后瘦
    public static final String BODY_BEAUTY_THIN_BODY = "body_thin_body";

    //瘦腰
    public static final String BODY_BEAUTY_SLIM_WAIST = "body_slim_waist";

    //瘦肩
    public static final String BODY_BEAUTY_THIN_SHOULDER = "body_thin_shoulder";

    //美腿
    public static final String BODY_BEAUTY_LONG_LEG = "body_long_leg";

    /**
     * Unlike the constants above, these two sub-category IDs are not final, so their values can be
     * reassigned at run time.
     */
    public static String SUB_CATEGORY_ID_CAMERA_VIDEO_MINE = "CameraVideoMine";

    public static String SUB_CATEGORY_ID_CAMERA_VIDEO_HOT = "CameraVideoHot";

}
