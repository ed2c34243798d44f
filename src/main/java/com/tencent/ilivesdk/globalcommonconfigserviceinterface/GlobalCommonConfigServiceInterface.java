package com.tencent.ilivesdk.globalcommonconfigserviceinterface;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

public interface GlobalCommonConfigServiceInterface extends ServiceBaseInterface {
    void getBoolean(String arg0, boolean arg1);  // DevOptionActivity.java:188
    void putBoolean(String arg0, boolean arg1);  // DevOptionActivity.java:193
}
