package com.tencent.ilivesdk.uicustomservice_interface;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

public interface UICustomServiceInterface extends ServiceBaseInterface {
}
