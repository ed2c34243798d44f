/*
 * Connects the RTC engine to Beacon reporting: init logs the Beacon SDK version and registers a
 * reporting tunnel keyed by APP_KEY with the RTC engine's SDK version, and trackCustomKVEvent
 * sends a named event with string key-value parameters through the tunnel for a given app key.
 */
package com.tencent.ilivesdk.trtcservice.report;

import android.content.Context;

import com.tencent.beacon.BeaconAdapter;
import com.tencent.beacon.event.open.BeaconReport;
import com.tencent.rtcengine.api.RTCEngineManager;
import com.tencent.rtcengine.core.utils.RTCLog;

import java.util.Map;

public class RTCBeaconReportBridge {
    private static final String TAG = "RTCBeaconReportBridge";
    private static final String APP_KEY = "YOUR_BEACON_APP_KEY";

    public static void init(Context context) {
        String version = BeaconReport.getInstance().getSDKVersion();
        RTCLog.i(TAG, "Beacon sdk init version:" + version);

        // APP_KEY is passed both as the tunnel key and as the third argument.
        BeaconAdapter.registerTunnel(APP_KEY, RTCEngineManager.getSDKVersion(), APP_KEY);

    }


    /**
     * 上报自定义数据
     *
     * @param appKey       上报通道的appKey
     * @param bImmediately 是否立即发送
     * @param reportEvent  上报事件统计
     * @param reportParams 上报事件属性参数
     */
    public static void trackCustomKVEvent(String appKey, boolean bImmediately, String reportEvent, Map<String, String> reportParams) {
        // Passes true and -1L, -1L as fixed arguments, and bImmediately for both of the last two
        // flags.
        BeaconAdapter.onUserActionToTunnel(appKey, reportEvent, true, -1L, -1L, reportParams, bImmediately, bImmediately);
    }
}
