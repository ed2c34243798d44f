package com.tencent.ilivesdk.linkmicavservice_interface;

import com.tencent.falco.base.libapi.log.LogInterface;

/**
 * What the link-mic AV service gets from its room: the log.
 */
public interface LinkMicAvServiceAdapter {
    LogInterface getLog();
}
