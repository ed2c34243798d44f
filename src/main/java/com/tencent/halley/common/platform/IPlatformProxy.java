/*
 * Module calls, plus starting the platform and setting its listener.
 */
package com.tencent.halley.common.platform;

public interface IPlatformProxy extends IModuleCall {
    void startPlatform();

    void setPlatformListener(IPlatformListener platformlister);
}
