/*
 * Receives the stream status from queryStreamStatus, with its message and an interval.
 */
package com.tencent.ilivesdk.startliveserviceinterface;

public interface QueryStreamStatusCallback {
    void onGetStreamStatus(int status, String msg, long interval);
}
