package com.tencent.ilivesdk.chatroombizservice;

import java.util.List;

/**
 * One gear of the local chat room layout (assets/chat_room_config.json, scene "chat_room_audio"), as
 * ChatRoomBizService reads it with Gson: stream settings and the seats' places.
 */
public class LocalChatConfig {
    public int gearLevel;
    public long audioSampleRate;
    public long audioBitRate;
    public long audioChannels;
    public long videoBitRate;
    public long videoFrameRate;
    public long audioCodec;
    public String backgroundColor;
    public long videoGop;
    public long outWidth;
    public long outHeight;
    public int renderMode;
    public List<LayoutItem> layoutItems;

    /** One seat's place in the mixed picture; the anchor's seat comes first. */
    public static class LayoutItem {
        public int seatId;
        public int x;
        public int y;
        public int width;
        public int height;
        public int mixInputType;
    }
}
