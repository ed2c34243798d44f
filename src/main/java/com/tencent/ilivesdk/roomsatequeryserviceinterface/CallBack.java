/*
 * Receives either an error code with its message or the parsed room state.
 */
package com.tencent.ilivesdk.roomsatequeryserviceinterface;

public interface CallBack {
    void onError(int i, String s);
    void onResult(StateCategory stateCategory);
}
