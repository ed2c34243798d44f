/*
 * Result of one channel request: an error with a timeout flag and code, or the reply bytes.
 */
package com.tencent.falco.base.libapi.channel;

public interface ChannelCallback {
    void onError(boolean isTimeout, int errCode, String errorMsg);
    void onRecv(byte[] data);
}
