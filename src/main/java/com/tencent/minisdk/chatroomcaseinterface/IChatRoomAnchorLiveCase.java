/*
 * Declares the anchor-side chat-room operations layered on the shared base case. Room control
 * covers the global switch (set, plus a get answered through a callback), starting with a room
 * type, and stopping. User control covers approving, refusing, inviting, muting and kicking by
 * user id, each reporting through a CommonChatCallback. The application list is fetched with a seq
 * value and a request count. needVerifyWhenAudEnterChat answers directly, and IAnchorEventListener
 * instances can be added or removed to receive application prompts.
 */
package com.tencent.minisdk.chatroomcaseinterface;

import com.tencent.ilivesdk.chatroombizserviceinterface.CommonChatCallback;
import com.tencent.ilivesdk.chatroombizserviceinterface.GetChatRoomConfigCallback;
import com.tencent.ilivesdk.chatroombizserviceinterface.RequestChatApplyListCallBack;
import com.tencent.livesdk.servicefactory.ServiceAccessor;

/**
 * 交友连麦（主播端）
 */
public abstract class IChatRoomAnchorLiveCase extends IBaseChatRoomLiveCase {

    /**
     * Adds no state of its own; the accessor goes straight to the base.
     */
    public IChatRoomAnchorLiveCase(ServiceAccessor serviceAccessor) {
        super(serviceAccessor);
    }

    /**
     * 设置全局交友开关
     */
    public abstract void setChatRoomGlobalConfig(boolean openChatRoom);

    /**
     * 开启交友
     * @param chatType 房间类型
     */
    public abstract void startChatRoom(int chatType);

    /**
     * 关闭交友
     */
    public abstract void stopChatRoom();

    /**
     * 获取交友总开关配置
     */
    public abstract void getChatRoomGlobalConfig(GetChatRoomConfigCallback getChatRoomConfigCallback);

    /**
     * 允许用户连麦
     */
    public abstract void approveUserJoinChatRoom(long userId, CommonChatCallback commonChatCallback);

    /**
     * 拒绝用户连麦
     */
    public abstract void refuseUserJoinChatRoom(long userId, CommonChatCallback commonChatCallback);

    /**
     * 邀请用户连麦
     */
    public abstract void inviteUserJoinChatRoom(long userId, CommonChatCallback commonChatCallback);

    /**
     * 对用户进行静音操作
     */
    public abstract void muteUserAudio(long userId, boolean isMute, CommonChatCallback commonChatCallback);

    /**
     * 主动踢人
     */
    public abstract void requestKickUser(long userId, CommonChatCallback commonChatCallback);

    /**
     * 请求用户申请列表
     */
    public abstract void requestChatRoomApplyList(int seq, int requestNum, RequestChatApplyListCallBack requestChatApplyListCallBack);

    /**
     * 是否需要验证才能上麦
     */
    public abstract boolean needVerifyWhenAudEnterChat();

    /**
     * 添加主播回调
     *
     * @param iAnchorEventListener 回调
     */
    public abstract void addAnchorEventListener(IAnchorEventListener iAnchorEventListener);

    /**
     * 删除主播回调
     */
    public abstract void removeAnchorEventListener(IAnchorEventListener iAnchorEventListener);

}
