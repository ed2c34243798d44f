// Stand-in for QQ's animated image base (com.tencent.image.AbstractGifImage), the maker's image library, not
// rebuilt: the app pauses and resumes all GIF playback with the page; no GIF is decoded here, so only the state is kept.
package com.tencent.image;

public abstract class AbstractGifImage {
    private static volatile boolean paused;

    public static void pauseAll() {
        paused = true;
    }

    public static void resumeAll() {
        paused = false;
    }
}
