/*
 * Declares a class that carries no fields or methods.
 */
package com.tencent.ilivesdk.roomswitchservice_interface;

public class SwitchRoomInfo {
}
