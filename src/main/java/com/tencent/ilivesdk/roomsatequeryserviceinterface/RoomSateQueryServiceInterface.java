/*
 * Declares the single call that asks for a room's state and answers through CallBack.
 */
package com.tencent.ilivesdk.roomsatequeryserviceinterface;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

public interface RoomSateQueryServiceInterface extends ServiceBaseInterface {
    void getRoomSate(Request request, CallBack callBack);
}
