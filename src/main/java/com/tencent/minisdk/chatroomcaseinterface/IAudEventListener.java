package com.tencent.minisdk.chatroomcaseinterface;

/**
 * Audience-side events. onBeInvited only asks for a prompt. The answer goes back through accept or
 * refuse on the audience case.
 */
public interface IAudEventListener {

    /**
     * 申请变更回调
     *
     * @param applyState 观众申请状态
     */
    void onSelfApplyStateChange(boolean applyState);

    /**
     * 被邀请的回调，客户端根据通知拉起邀请弹窗
     */
    void onBeInvited();

    /**
     * 桌位状态变更回调，包括离开或进入桌位
     *
     * @param inSeat 是否入座，true时入座
     */
    void onSelfInSeatStateChange(boolean inSeat);

    /**
     * 被踢出交友，客户端拉起提示弹窗
     */
    void onBeKicked(String msg);

}
