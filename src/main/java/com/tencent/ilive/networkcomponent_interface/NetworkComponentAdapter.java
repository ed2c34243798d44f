/*
 * Gives the network tip its toast and logger, and the send loss rate it polls and compares with
 * its threshold.
 */
package com.tencent.ilive.networkcomponent_interface;

import com.tencent.falco.base.libapi.log.LogInterface;
import com.tencent.falco.base.libapi.toast.ToastInterface;

/** Written from its implementations (NetworkBuilder). */
public interface NetworkComponentAdapter {
    ToastInterface getToast();
    LogInterface getLogger();
    long getSendLossRate();
}
