package com.tencent.ilive.effect.light.render.listerner;

import com.tencent.tavkit.ciimage.CIImage;

/**
 * Gets each frame the effect chain has rendered, for recording.
 */
public interface RecordListener {
    /**
     * @param image the rendered frame, or null when the frame had no image
     * @param presentationTimeNs its time in nanoseconds
     */
    void onFrameAvailable(CIImage image, long presentationTimeNs);
}
