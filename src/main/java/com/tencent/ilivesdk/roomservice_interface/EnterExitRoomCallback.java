/*
 * Reports how an enter, exit or room-info call ended: success, or a failure code with its message.
 */
package com.tencent.ilivesdk.roomservice_interface;

public interface EnterExitRoomCallback {
    void onFail(int errCode, String errMsg);
    void onSuccess();
}
