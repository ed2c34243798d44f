package com.tencent.ilivesdk.chatroombizserviceinterface;

/**
 * Where a seat's picture sits in the mixed video: size and position.
 */
public class SeatLayout {
    public int width;
    public int height;
    public int x;
    public int y;
}
