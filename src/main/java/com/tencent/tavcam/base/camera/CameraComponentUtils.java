/*
 * Helpers that size camera video to multiples of 16 pixels: clipVideoSize scales a video size,
 * crops it to the screen's aspect ratio and aligns both sides through alainSize.
 */
package com.tencent.tavcam.base.camera;

import com.tencent.tavcam.base.common.log.Logger;

/**
 *
 * 相机组件内常用的一些函数
 *
 */
public class CameraComponentUtils {

    private static final String TAG = "CameraComponentUtils";

    private final static int HW_SIZE_ALAIN = 16;

    /**
     * Crops whichever side is too long for the screen's height/width ratio; for example, 720x1280
     * on a 1080x2340 screen at scale 1 keeps height 1280 and cuts width to 1280/2.1667=590, which
     * aligns to 592.
     */
    public static int[] clipVideoSize(int videoWidth, int videoHeight,
                                      int screenWidth, int screenHeight, float scale) {
        int tmpWidth = alainSize((int) (videoWidth * scale));
        int tmpHeight = alainSize((int) (videoHeight * scale));

        // 比例均为高/宽
        float videoRatio = videoHeight * 1.0f / videoWidth;
        float screenRatio = screenHeight * 1.0f / screenWidth;

        if (videoRatio > screenRatio) {
            tmpHeight = alainSize((int) (tmpWidth * screenRatio));
        } else {
            tmpWidth = alainSize((int) (tmpHeight / screenRatio));
        }

        Logger.d(TAG, "clipVideoSize(" + videoWidth + "," + videoHeight + "," + screenWidth + "," + screenHeight
                + "," + scale + ") = (" + tmpWidth + "," + tmpHeight + ")");
        return new int[]{tmpWidth, tmpHeight};
    }

    /**
     * Rounds to the nearest multiple of 16, with ties going up: 100 becomes 96 and 104 becomes
     * 112.
     */
    public static int alainSize(int size) {
        int remiander = size % HW_SIZE_ALAIN;
        if (remiander == 0) {
            return size;
        } else if (remiander < HW_SIZE_ALAIN / 2) {
            return size - remiander;
        } else {
            return size + (HW_SIZE_ALAIN - remiander);
        }
    }

}
