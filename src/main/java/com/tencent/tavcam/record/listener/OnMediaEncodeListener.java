/*
 * Callbacks, tagged TYPE_AUDIO or TYPE_VIDEO, for encoder preparation, encode time and stop.
 */
package com.tencent.tavcam.record.listener;

public interface OnMediaEncodeListener {
    int TYPE_AUDIO = 1;
    int TYPE_VIDEO = 2;

    void onPrepared(int type);

    void onEncodeTime(int type, long presentationTimeUs);

    void onStopped(int type);
}
