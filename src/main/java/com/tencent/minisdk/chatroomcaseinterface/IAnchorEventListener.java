package com.tencent.minisdk.chatroomcaseinterface;

/**
 * 主播收到的交友事件，
 * 用于主播端拉起交友需要的弹窗
 */
public interface IAnchorEventListener {

    /**
     * 申请拉起交友，请求确认弹窗
     */
    void onChatApply(int inviteTimeout);

}
