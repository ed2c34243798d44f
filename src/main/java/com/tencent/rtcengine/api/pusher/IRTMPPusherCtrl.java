package com.tencent.rtcengine.api.pusher;

import com.tencent.rtcengine.api.pusher.data.RTMPWatermarkParams;

/**
 * The RTMP engine's pusher: its listener, the push to an address, the watermark.
 */
public interface IRTMPPusherCtrl {
    boolean isPushing() throws IllegalStateException;

    void setPushListener(IRTMPPusherListener pushListener);

    void setWatermark(RTMPWatermarkParams watermarkParams) throws IllegalStateException;

    int startPush(String rtmpURL) throws IllegalStateException;

    int stopPush() throws IllegalStateException;
}
