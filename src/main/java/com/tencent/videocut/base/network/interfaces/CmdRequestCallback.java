/*
 * Callback invoked with a long seq value and its CmdResponse.
 */
package com.tencent.videocut.base.network.interfaces;

public interface CmdRequestCallback {
    void onResponse(long seq, CmdResponse response);
}
