package com.tencent.ilivesdk.roomservice_interface.model;

import android.os.Bundle;

/**
 * What entering a room needs: the room, how it was reached, the device.
 */
public class EnterRoomInfo {
    public long roomId;
    public int roomType;
    public String programId;
    public String slideChannelId;
    public LiveRoomMode roomMode = LiveRoomMode.TYPE_PHONE;
    public boolean isLiteSdk;
    public String machine;
    public String source;
    public int startLiveReportType;
    public Bundle extData;
}
