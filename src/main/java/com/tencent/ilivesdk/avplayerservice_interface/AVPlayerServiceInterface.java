package com.tencent.ilivesdk.avplayerservice_interface;

import android.graphics.Rect;
import com.tencent.livesdk.livesdkplayer.OnVideoScaleChangeListener;

import com.tencent.ilivesdk.chatroombizserviceinterface.ChatRoomBizInfo;
import com.tencent.ilivesdk.chatroombizserviceinterface.CommonChatCallback;

public interface AVPlayerServiceInterface {
    int getVoiceState();
    void handleBizActionEventBySelf(int eventMsgId, ChatRoomBizInfo basicSeiInfo);
    void handleBizInfoEventBySelf(int eventMsgId, ChatRoomBizInfo sei);
    void onEnterRoom();
    void onEnterRoom(long result, String errMsg);
    void onExitRoom();
    void onReceivePlayerSei(byte[] sei);
    void onRoomStateChange(boolean opening, ChatRoomBizInfo sei);
    void requestMute(boolean setMute, CommonChatCallback chatCallback);
    void setPortraitVideoFillMode(int arg0);  // AudienceChatRoomLogic.java:74
    void setPlayerVisibility(boolean arg0);  // AudienceChatRoomLogic.java:222
    void resetPlayer();  // AudienceChatRoomLogic.java:223
    void setPlayerSurface();  // AudienceChatRoomLogic.java:224
    void preparePlay();  // AudienceChatRoomLogic.java:225
    void stopPlay();  // AnchorVideoPlayModule.java:173
    void uninit();  // AnchorVideoPlayModule.java:174
    void setPlayerStatusListener(Object arg0);  // AnchorVideoPlayModule.java:284
    void setAudioGainRatio(float arg0);  // AnchorVideoPlayModule.java:312
    void setParams(PlayerParams arg0);  // AnchorVideoPlayModule.java:332
    void startPlay();  // AnchorVideoPlayModule.java:345
    Object getVideoWidth();  // AnchorVideoPlayModule.java:527
    Object getVideoHeight();  // AnchorVideoPlayModule.java:527
    Rect getDisplayViewRect();  // AnchorVideoPlayModule.java:559
    void onScreenOrientationChange(boolean arg0);  // AnchorVideoPlayModule.java:643
    Object setVideoScaleListener(OnVideoScaleChangeListener arg0);  // AudOptMoreModule.java:326
}
