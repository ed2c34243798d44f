/*
 * Service with a single switch, setFloatWindowEnabledOnce, taking whether the floating window is
 * enabled.
 */
package com.tencent.falco.base.libapi.floatwindow;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

public interface FloatWindowConfigServiceInterface extends ServiceBaseInterface {
    void setFloatWindowEnabledOnce(boolean enabled);
}
