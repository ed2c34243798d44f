package com.tencent.ilivesdk.avplayerbuilderservice_interface;

import android.graphics.Rect;
import com.tencent.minisdk.chatroomcase.AudienceChatRoomLogic;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

public interface AVPlayerBuilderServiceInterface extends ServiceBaseInterface {
    void stopPlay();  // AudienceChatRoomLogic.java:154
    void setPlayerVisibility(boolean arg0);  // AudienceChatRoomLogic.java:155
    void registerSeiInfoListener(AudienceChatRoomLogic arg0);  // AudienceChatRoomLogic.java:536
    void removeSeiInfoListener(AudienceChatRoomLogic arg0);  // AudienceChatRoomLogic.java:556
    void getCurrentPositionMs();  // AnchorVideoControlModule.java:80
    boolean isPaused();  // AnchorVideoControlModule.java:136
    void pausePlay();  // AnchorVideoControlModule.java:137
    void resumePlay();  // AnchorVideoControlModule.java:157
    void getVideoDurationMs();  // AnchorVideoControlModule.java:335
    Rect getDisplayViewRect();  // AnchorVideoControlModule.java:367
    void seekTo(int arg0);  // AnchorVideoControlModule.java:408
    boolean getVideoHeight();  // SwitchScreenModule.java:60
    Object getVideoWidth();  // SwitchScreenModule.java:60
}
