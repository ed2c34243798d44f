package com.tencent.minisdk.chatroomcaseinterface;

import android.graphics.Rect;

import com.tencent.ilivesdk.chatroombizserviceinterface.SeatLayout;

public class ChatRoomHelper {
    /**
     * Where a seat of the mixed video (videoWidth x videoHeight) shows in a view of viewWidth x viewHeight that the
     * video fills, centred and scaled evenly.
     */
    public static Rect calculateSeatLocation(int viewWidth, int viewHeight, int videoWidth, int videoHeight, SeatLayout seat) {
        float scale = Math.max((float) viewWidth / videoWidth, (float) viewHeight / videoHeight);
        float left = (viewWidth - videoWidth * scale) / 2 + seat.x * scale;
        float top = (viewHeight - videoHeight * scale) / 2 + seat.y * scale;
        return new Rect(Math.round(left), Math.round(top), Math.round(left + seat.width * scale), Math.round(top + seat.height * scale));
    }
}
