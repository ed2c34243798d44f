/*
 * Implements the RTC engine's report listener by forwarding each reported event to
 * RTCBeaconReportBridge after a debug log line; init registers the Beacon tunnel through the same
 * bridge.
 */
package com.tencent.ilivesdk.trtcservice.report;

import android.content.Context;

import com.tencent.rtcengine.api.report.IRTCReportListener;
import com.tencent.rtcengine.core.utils.RTCLog;

import java.util.Map;

public class RTCBeaconReportManager implements IRTCReportListener {

    private static final String TAG = "RTCBeaconReportManager";
    /**
     * Set by the constructor and handed on to RTCBeaconReportBridge.init.
     */
    private Context mContext = null;

    public RTCBeaconReportManager(Context mContext) {
        this.mContext = mContext;
    }

    public void init() {
        RTCBeaconReportBridge.init(mContext);
    }

    @Override
    public void reportEvent(String appKey, boolean bImmediately, String reportEvent, Map<String, String> reportParams) {
        // Logs the app key, flag and event name but not reportParams.
        RTCLog.d(TAG, "reportEvent appKey:" + appKey + " bImmediately:" + bImmediately + " reportEvent:" + reportEvent);
        RTCBeaconReportBridge.trackCustomKVEvent(appKey, bImmediately, reportEvent, reportParams);
    }

}
