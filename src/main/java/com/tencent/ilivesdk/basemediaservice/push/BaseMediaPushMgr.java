package com.tencent.ilivesdk.basemediaservice.push;

import com.tencent.ilivesdk.basemediaservice.logic.VideoQuality;
import com.tencent.ilivesdk.basemediaservice.logic.VideoStatus;

public interface BaseMediaPushMgr {
    long getAnchorUin();
    long getRoomId();
    int getRoomType();
    VideoStatus getVideStatus();
    VideoQuality getVideoQuality();
    void onBeautyChange(int beauty, int whiteface);
    void onPlayOver(String reason);
    void updateVideoQuality(VideoQuality videoQuality);
    void updateVideoStatus(VideoStatus videoStatus);
    void unInit();  // TRTCRoomCtrlService.java:511
}
