/* Stand-in for the Hippy page engine (see HippyEngine): an engine's context, holding its native modules. */
package com.tencent.mtt.hippy;

import com.tencent.mtt.hippy.modules.HippyModuleManagerImpl;

public class HippyEngineContext {
    private final HippyModuleManagerImpl moduleManager = new HippyModuleManagerImpl();

    public HippyModuleManagerImpl getModuleManager() {
        return moduleManager;
    }
}
