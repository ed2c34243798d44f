/*
 * Static holder for the factory that creates players. It starts with a VideoPlayerFactory, and
 * setFactory replaces it for every later getFactory caller. Both methods use the concrete class,
 * so a replacement must extend VideoPlayerFactory.
 */
package com.tencent.tavcam.ui.common.player;

import androidx.annotation.NonNull;

public class VideoPlayerProxy {
    @NonNull
    private static VideoPlayerFactory sFactory = new VideoPlayerFactory();

    @NonNull
    public static VideoPlayerFactory getFactory() {
        return sFactory;
    }

    public static void setFactory(@NonNull VideoPlayerFactory factory) {
        sFactory = factory;
    }
}
