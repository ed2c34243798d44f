package com.tencent.ilive.base.bizmodule;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

public interface BootBizModules extends ServiceBaseInterface {
    void addBizModuleExtData(BizModule bizModule);
    <T extends BizModuleContext> T getBizModuleContext();
    <T extends BizModuleContext> void setBizModuleContext(T bizModuleContext);
}
