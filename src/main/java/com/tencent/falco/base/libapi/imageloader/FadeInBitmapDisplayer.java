package com.tencent.falco.base.libapi.imageloader;

/**
 * Shows a loaded image by fading it in over the given time.
 */
public class FadeInBitmapDisplayer {
    public final int durationMillis;

    public FadeInBitmapDisplayer(int durationMillis) {
        this.durationMillis = durationMillis;
    }
}
