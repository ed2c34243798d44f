package com.tencent.falco.base.libapi.log;

public class LiveLogger {
    public static void onlineLogImmediately() {}  // MusicManager.java:225
    public static void onlineLog() {}  // MusicManager.java:340
    public static void e(String arg0, String arg1) {}  // LiveBroadcastService.java:67
    public static void i(String arg0, String arg1) {}  // RoomPushMgr.java:333
    public static Object d(String arg0, String arg1) { return null; }  // TRTCPreviewService.java:179
    public static void w(String arg0, String arg1) {}  // TRTCLocalRtmpPushServiceImpl.java:75
    public static void printException(Exception arg0) {}  // RTMPVideoCtrl.java:34
    public static void i(String arg0, String arg1, int arg2, long arg3, Object... arg4) {}  // BaseChatRoomLogic.java:190
    public static void init(LogInterface arg0, OnlineLogInterface arg1) {}  // EnvInitializer.java:108
}
