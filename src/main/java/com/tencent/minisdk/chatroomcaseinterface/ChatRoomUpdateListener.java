/*
 * Callback contract for chat-room updates: new room business info, per-user seat volume keyed by
 * openId, and the room opening or closing.
 */
package com.tencent.minisdk.chatroomcaseinterface;

import com.tencent.ilivesdk.chatroombizserviceinterface.ChatRoomBizInfo;

public interface ChatRoomUpdateListener {
    /**
     * 更新直播间基本信息
     */
    void updateChatRoomInfo(ChatRoomBizInfo chatRoomInfo);

    /**
     * 更新桌位音量信息回调
     */
    void updateSeatVolumeInfo(String openId, long volume);

    /**
     * 房间状态变更回调
     */
    void onRoomStateChange(boolean open);
}
