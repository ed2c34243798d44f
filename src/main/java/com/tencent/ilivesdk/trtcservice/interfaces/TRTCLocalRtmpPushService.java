/*
 * Pushes the local stream over RTMP to a URL: it covers init and unInit, the adapter and video
 * quality, and starting, pausing, resuming and stopping the push.
 */
package com.tencent.ilivesdk.trtcservice.interfaces;

import android.content.Context;
import com.tencent.falco.base.libapi.ServiceBaseInterface;

public interface TRTCLocalRtmpPushService extends ServiceBaseInterface {
    void init(Context context);
    boolean isInited();
    void pausePush();
    void resumePush();
    void setAdapter(TRTCLocalRtmpPushServiceAdapter mediaServiceAdapter);
    void setVideoQuality(int resolutionLevel, int resolutionMode);
    int startPush(String url);
    void stopPush();
    void unInit();
}
