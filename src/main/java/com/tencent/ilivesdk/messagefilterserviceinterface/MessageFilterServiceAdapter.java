/*
 * Supplies the logger the message filter uses for ignored, out-of-date lists.
 */
package com.tencent.ilivesdk.messagefilterserviceinterface;

import com.tencent.falco.base.libapi.log.LogInterface;

public interface MessageFilterServiceAdapter {
    LogInterface getLog();
}
