/*
 * Gives the monitor component a toast service; while it returns null, no weak-network tips appear.
 */
package com.tencent.ilive.anchorlivemonitorcomponentinterface;

import com.tencent.falco.base.libapi.toast.ToastInterface;

public interface AnchorLiveMonitorAdapter {
    ToastInterface getToast();
}
