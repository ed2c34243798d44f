// Stand-in for the Beacon SDK's tunnel adapter (com.tencent.beacon.BeaconAdapter): a tunnel is an
// app key; its events go through BeaconReport.
package com.tencent.beacon;

import com.tencent.beacon.event.open.BeaconEvent;
import com.tencent.beacon.event.open.BeaconReport;
import com.tencent.beacon.event.open.EventType;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BeaconAdapter {
    private static final Map<String, String> TUNNELS = new ConcurrentHashMap<>();

    public static void registerTunnel(String appKey, String appVersion, String channelId) {
        TUNNELS.put(appKey, appVersion);
    }

    public static boolean onUserActionToTunnel(String appKey, String eventName, boolean isSucceed, long elapse,
                                               long size, Map<String, String> params, boolean isRealTime, boolean isImmediately) {
        if (!TUNNELS.containsKey(appKey)) return false;
        return BeaconReport.getInstance().report(BeaconEvent.builder().withAppKey(appKey).withCode(eventName)
                .withType(isRealTime ? EventType.REALTIME : EventType.NORMAL).withParams(params).build()).isSuccess();
    }
}
