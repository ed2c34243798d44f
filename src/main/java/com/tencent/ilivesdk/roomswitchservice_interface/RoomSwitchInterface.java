/*
 * Declares a service with one call, closeRoomSwitch, which returns a boolean.
 */
package com.tencent.ilivesdk.roomswitchservice_interface;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

public interface RoomSwitchInterface extends ServiceBaseInterface {
    boolean closeRoomSwitch();
}
