package com.tencent.ilivesdk.roomservice_interface;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

public interface RoomServiceInterface extends ServiceBaseInterface {
}
