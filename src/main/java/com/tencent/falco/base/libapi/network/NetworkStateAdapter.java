/*
 * Passed to NetworkStateInterface.init to hand it a logger.
 */
package com.tencent.falco.base.libapi.network;

import com.tencent.falco.base.libapi.log.LogInterface;

public interface NetworkStateAdapter {
    LogInterface getLogger();
}
