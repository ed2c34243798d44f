package com.tencent.ilivesdk.avplayerservice_interface;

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
}
