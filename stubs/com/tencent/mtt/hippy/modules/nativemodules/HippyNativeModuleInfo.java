package com.tencent.mtt.hippy.modules.nativemodules;

/** Stand-in for the Hippy page engine's record of one native module and its instance. */
public class HippyNativeModuleInfo {
    private final Object instance;

    public HippyNativeModuleInfo(Object instance) {
        this.instance = instance;
    }

    public Object getInstance() {
        return instance;
    }
}
