package com.tencent.falco.base.libapi.wns;

/**
 * The answer to a request over the host's WNS connection: wnsCode is the connection's result, bizCode the
 * backend's, both 0 on success.
 */
public interface WnsSendCallback {
    void onRecv(int wnsCode, int bizCode, byte[] data);
}
