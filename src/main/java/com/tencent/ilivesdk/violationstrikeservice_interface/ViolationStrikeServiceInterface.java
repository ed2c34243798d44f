package com.tencent.ilivesdk.violationstrikeservice_interface;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

public interface ViolationStrikeServiceInterface extends ServiceBaseInterface {
}
