// Stand-in for the socket record of the QAPM SDK's traffic monitor (com.tencent.qapmsdk.socket.model.SocketInfo), the
// maker's performance monitor core, not rebuilt: it keeps the times of a socket's first read and first write that the
// monitor's first-package handlers stamp.
package com.tencent.qapmsdk.socket.model;

public class SocketInfo {
    public long firstReadTime;
    public long firstWriteTime;

    public void readStamp(long time) {
        if (firstReadTime == 0) {
            firstReadTime = time;
        }
    }

    public void writeStamp(long time) {
        if (firstWriteTime == 0) {
            firstWriteTime = time;
        }
    }
}
