/*
 * Returns one page of users, the overall total, and whether the list has ended.
 */
package com.tencent.ilive.chatroomoptioncomponentinterface;

import java.util.List;

public interface RequestApplyListCallback {
    void onSuccess(List<ChatUIUser> list, int total, boolean end);
}
