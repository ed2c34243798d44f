package com.tencent.ilivesdk.roomservice_interface.model;

public class LiveRoomMode {
}
