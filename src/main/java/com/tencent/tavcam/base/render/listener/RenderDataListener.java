package com.tencent.tavcam.base.render.listener;

import com.tencent.tavcam.base.common.core.CIImage;
import com.tencent.tavcam.base.render.model.AudioFrame;

/**
 * Told of each rendered frame, with its time in nanoseconds, and of each chunk of effect audio.
 */
public interface RenderDataListener {

    void onFrameAvailable(CIImage image, long timestamp);

    void onAudioAvailable(AudioFrame data);
}
