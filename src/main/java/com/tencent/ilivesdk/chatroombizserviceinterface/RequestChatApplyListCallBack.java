/*
 * Delivers chat applicants from a start index, together with whether the list is complete, or an
 * error code and message.
 */
package com.tencent.ilivesdk.chatroombizserviceinterface;

import java.util.List;

public interface RequestChatApplyListCallBack {
    void onFail(int i, String s);
    void onSuccess(int startIndex, List<ChatUser> chatUserList, boolean isComplete);
}
