/*
 * Answers a viewer list query with a page of users, or with a failure.
 */
package com.tencent.ilivesdk.roomaudienceservice_interface;

import java.util.List;

public interface ICallback {
    void onFail(int i, String error);
    void onSuccess(List<UserServer> userList, boolean isLastPage, int index);
}
