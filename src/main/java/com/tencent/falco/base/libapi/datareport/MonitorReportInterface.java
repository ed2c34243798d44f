package com.tencent.falco.base.libapi.datareport;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

/**
 * Watches the network requests of the SDK (channel and HTTP): their outcome and cost.
 */
public interface MonitorReportInterface extends ServiceBaseInterface {
    void onRequestSuccess(String cmd, long costTime);

    void onChannelRequestError(String cmd, long costTime, int wnsCode, int code, String errMsg);

    void onHttpRequestError(String url, long costTime, int code, String errMsg);

    void flush();
}
