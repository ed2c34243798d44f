package com.tencent.ilivesdk.webcommonserviceinterface;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

public interface WebCommonServiceInterface extends ServiceBaseInterface {
}
