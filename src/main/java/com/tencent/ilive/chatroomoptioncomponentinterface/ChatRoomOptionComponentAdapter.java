/*
 * Host hooks for the chat room option component. Paged apply-list replies return through
 * RequestApplyListCallback, agree/refuse replies through CommonChatCallback, and config and state
 * queries are answered synchronously.
 */
package com.tencent.ilive.chatroomoptioncomponentinterface;

import com.tencent.falco.base.libapi.toast.ToastInterface;
import com.tencent.ilivesdk.chatroombizserviceinterface.CommonChatCallback;

public interface ChatRoomOptionComponentAdapter {
    void onStartChatRoomClick();

    void onCloseChatRoomClick();

    boolean needVerifyWhenChatEnterRoom();

    void requestApplyList(int index, int size, RequestApplyListCallback callback);

    void onAgreeApplyClick(long uid, CommonChatCallback callback);

    void onRefuseApplyClick(long uid, CommonChatCallback callback);

    void inviteUser(long uid);

    ToastInterface getToast();

    boolean inChatRoom();

    void requestSetChatRoomConfig(boolean enableVerify);

    boolean canOpenChatRoom();

}
