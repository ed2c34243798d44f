package com.tencent.tavcam.light.utils;

/**
 * Which lookup table wins when both the filter and the material bring one: 0 the material's,
 * 1 the filter's.
 */
public class LightConfig {

    private static volatile int lutPrefer;

    public static int getLUTPrefer() {
        return lutPrefer;
    }

    public static void setLUTPrefer(int prefer) {
        lutPrefer = prefer;
    }

    public static void reset() {
        lutPrefer = 0;
    }
}
