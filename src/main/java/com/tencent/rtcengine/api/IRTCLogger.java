/*
 * A callback that receives log output as a level, a tag and a message.
 */
package com.tencent.rtcengine.api;

public interface IRTCLogger {
    void onLog(int level, String tag, String msg);
}
