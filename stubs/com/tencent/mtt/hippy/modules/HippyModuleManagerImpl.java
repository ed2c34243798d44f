package com.tencent.mtt.hippy.modules;

import com.tencent.mtt.hippy.modules.nativemodules.HippyNativeModuleInfo;

import java.util.HashMap;

/** Stand-in for the Hippy page engine's module manager: the native modules a page may call, by name. */
public class HippyModuleManagerImpl {
    private final HashMap<String, HippyNativeModuleInfo> mNativeModuleInfo = new HashMap<>();

    public void addNativeModule(String name, Object module) {
        mNativeModuleInfo.put(name, new HippyNativeModuleInfo(module));
    }
}
