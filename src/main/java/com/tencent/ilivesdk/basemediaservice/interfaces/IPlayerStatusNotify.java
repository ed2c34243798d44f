/*
 * Callbacks from the media service to the host of the player, with a few queries back: the room
 * name, the start-live-continue value and whether the view is landscape. NetworkStateMgr calls
 * onIsNotWifi when the network is connected but not Wi-Fi.
 */
package com.tencent.ilivesdk.basemediaservice.interfaces;

import android.view.MotionEvent;

public interface IPlayerStatusNotify {
    String getLiveRoomName();
    int getStartLiveContinue();
    boolean isLandscape();
    void onAVChildEventConsumeTime(int event, int consumeTimeMs);
    void onAVDisconnect();
    void onAVStart();
    void onAVTimeEvent(int event, int consumeTimeMs, String errStr);
    void onCameraError();
    void onChatEvent(String text);
    void onFirstFrameReady();
    void onIsNotWifi();
    void onPlayExceptionFinish(int retCode, String errorMsg);
    void onPlayFailed(int errCode, String errMsg, String errInfo, String extraInfo, boolean canRetry);
    void onPlayOver();
    void onPlayPause();
    void onPlayRecover();
    void onPlayStartFailed(int errCode, String errMsg);
    void onPlaySupervise(int reason, String url);
    boolean onPlayerTouched(MotionEvent event);
    void onSwitchCapType(int type);
    void onUploadMicEvent(int eventId, int errCode, String msg);
    void onVideoScreenInfo(int w, int h);
}
