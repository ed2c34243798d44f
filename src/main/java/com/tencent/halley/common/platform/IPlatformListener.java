/*
 * Module callbacks, plus notice that the platform has started.
 */
package com.tencent.halley.common.platform;

public interface IPlatformListener extends IModuleCallback {
    void onPlatformStarted();
}
