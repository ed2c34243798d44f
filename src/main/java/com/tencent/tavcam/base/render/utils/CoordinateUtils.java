package com.tencent.tavcam.base.render.utils;

/**
 * The full-screen quad as a triangle strip, in clip space and in texture space.
 */
public class CoordinateUtils {

    public static final float[] DEFAULT_VERTICES = {
            -1f, -1f,
            1f, -1f,
            -1f, 1f,
            1f, 1f,
    };

    public static final float[] TEXTURE_VERTICES = {
            0f, 0f,
            1f, 0f,
            0f, 1f,
            1f, 1f,
    };
}
