/*
 * Receives the anchor's video gears, or a failure's code and message.
 */
package com.tencent.ilivesdk.anchorchangerateservice;

import java.util.List;

public interface VideoRateReceiver {
    void onFailed(int code, String msg);
    void onReceive(List<RateInfo> list);
}
