package com.tencent.ilive.recordcomponent_interface;

import android.media.projection.MediaProjection;

/** Told when the user granted the screen capture that a recording needs. */
public interface RecordScreenComponentListener {
    void onInitMediaProjection(MediaProjection mediaProjection);
}
