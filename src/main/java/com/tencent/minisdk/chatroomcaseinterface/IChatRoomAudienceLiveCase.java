/*
 * Declares the audience-side chat-room operations on top of the shared base case. These cover
 * attaching the anchor's video container and reading the anchor view's rectangle, and registering
 * IAudEventListener callbacks. They also cover applying for a seat by id, cancelling that
 * application, leaving, answering an invitation, and checking whether an application is pending or
 * a seat is held.
 */
package com.tencent.minisdk.chatroomcaseinterface;

import android.graphics.Rect;
import android.widget.FrameLayout;

import com.tencent.ilivesdk.chatroombizserviceinterface.CommonChatCallback;
import com.tencent.livesdk.servicefactory.ServiceAccessor;

public abstract class IChatRoomAudienceLiveCase extends IBaseChatRoomLiveCase {

    /**
     * Forwards the accessor to the base unchanged.
     */
    public IChatRoomAudienceLiveCase(ServiceAccessor serviceAccessor) {
        super(serviceAccessor);
    }

    public abstract void setVideoContainer(FrameLayout anchorVideoContainer);

    public abstract void addOnAudEventListener(IAudEventListener onAudEventListener);

    public abstract void removeOnAudEventListener(IAudEventListener onAudEventListener);

    /**
     * 申请进入交友房
     */
    public abstract void applyJoinChatRoom(int seatId, CommonChatCallback commonChatCallback);

    /**
     * 取消申请加入交友房
     */
    public abstract void cancelApplyJoinChatRoom(CommonChatCallback commonChatCallback);

    /**
     * 退出交友
     */
    public abstract void exitChat(CommonChatCallback commonChatCallback);

    /**
     * 拒绝被邀请加入交友房
     */
    public abstract void refuseJoinChatRoomInvitation();

    /**
     * 接受被邀请加入交友房
     */
    public abstract void acceptJoinChatRoomInvitation();

    /**
     * 观众是否正在申请加入
     */
    public abstract boolean isApplyingJoinChatRoom();

    /**
     * 观众是否已经在交友桌位上
     */
    public abstract boolean isOnChatSeat();

    /**
     * 获取主播view的位置和尺寸
     */
    public abstract Rect getAnchorViewRect();

}
