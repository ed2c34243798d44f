package com.tencent.ilive.sharecomponent_interface;

import android.text.TextUtils;

/** Text helpers of the share data. */
public class ShareUtils {
    private static final int MAX_ROOM_NAME_LENGTH = 20;

    /** The room name as share text puts it: in 【】, cut to 20 characters with "…". Empty for no name. */
    public static String getShareWords(String roomName) {
        if (TextUtils.isEmpty(roomName)) {
            return "";
        }
        String name = roomName.length() > MAX_ROOM_NAME_LENGTH ? roomName.substring(0, MAX_ROOM_NAME_LENGTH) + "…" : roomName;
        return "【" + name + "】";
    }
}
