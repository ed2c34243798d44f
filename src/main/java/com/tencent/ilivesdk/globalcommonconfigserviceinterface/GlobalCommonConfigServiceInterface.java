package com.tencent.ilivesdk.globalcommonconfigserviceinterface;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

public interface GlobalCommonConfigServiceInterface extends ServiceBaseInterface {
}
