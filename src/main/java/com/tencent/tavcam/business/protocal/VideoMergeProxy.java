/*
 * Holds one process-wide IVideoMerge in a static field; getVideoMerge returns null until
 * setVideoMerge supplies one.
 */
package com.tencent.tavcam.business.protocal;

import androidx.annotation.Nullable;

public class VideoMergeProxy {

    public static IVideoMerge sVideoMerge;

    @Nullable
    public static IVideoMerge getVideoMerge() {
        return sVideoMerge;
    }

    public static void setVideoMerge(IVideoMerge videoMerge) {
        sVideoMerge = videoMerge;
    }
}
