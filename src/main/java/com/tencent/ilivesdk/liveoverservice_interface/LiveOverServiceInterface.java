package com.tencent.ilivesdk.liveoverservice_interface;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

public interface LiveOverServiceInterface extends ServiceBaseInterface {
}
