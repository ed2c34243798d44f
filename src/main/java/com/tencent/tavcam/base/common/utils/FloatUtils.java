package com.tencent.tavcam.base.common.utils;

/**
 * float类型的辅助方法
 */
public class FloatUtils {

    public static boolean isEquals(float f1, float f2) {
        // Floats near 1 are about 1.2E-7 apart, so the tolerance sits a few steps above that to
        // absorb ordinary rounding error.
        return Math.abs(f1 - f2) < 1E-6f;
    }

}
