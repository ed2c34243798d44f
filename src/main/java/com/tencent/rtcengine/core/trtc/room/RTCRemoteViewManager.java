package com.tencent.rtcengine.core.trtc.room;

import android.content.Context;
import android.view.ViewGroup;
import com.tencent.rtmp.ui.TXCloudVideoView;
import java.lang.ref.WeakReference;

public class RTCRemoteViewManager {
    public static void resetView(String arg0) {}  // RTCSubRoomCtrl.java:432
    public static TXCloudVideoView getTxCloudVideoView(String arg0, WeakReference<ViewGroup> arg1, Context arg2) { return null; }  // RTCSubRoomCtrl.java:439
    public static void clearView(String arg0) {}  // RTCSubRoomCtrl.java:457
}
