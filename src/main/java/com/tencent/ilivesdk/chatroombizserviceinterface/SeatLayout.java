package com.tencent.ilivesdk.chatroombizserviceinterface;

public class SeatLayout {
}
