package com.tencent.ilivesdk.globalcommonconfigserviceinterface;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

public interface GlobalCommonConfigServiceInterface extends ServiceBaseInterface {
    boolean getBoolean(String arg0, boolean arg1);
    void putBoolean(String arg0, boolean arg1);
}
