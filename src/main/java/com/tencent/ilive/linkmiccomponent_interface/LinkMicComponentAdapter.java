/*
 * Supplies the link-mic component with a toast service and a custom UI configuration service.
 */
package com.tencent.ilive.linkmiccomponent_interface;

import com.tencent.falco.base.libapi.toast.ToastInterface;
import com.tencent.ilivesdk.uicustomservice_interface.UICustomServiceInterface;

public interface LinkMicComponentAdapter {
    ToastInterface getToast();

    UICustomServiceInterface getCustomUIConfigService();
}
