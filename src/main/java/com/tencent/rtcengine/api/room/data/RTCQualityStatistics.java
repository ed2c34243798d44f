package com.tencent.rtcengine.api.room.data;

import java.util.ArrayList;

/**
 * The room's quality figures: the network's (loss in percent, round trip in ms, bytes sent and received), the
 * device's (CPU use in percent), and the local and remote streams' figures.
 */
public class RTCQualityStatistics {
    public RTCNetworkStatistics networkStatistics = new RTCNetworkStatistics();
    public RTCCommonStatistics commonStatistics = new RTCCommonStatistics();
    public ArrayList<Object> localStatistics = new ArrayList<>();
    public ArrayList<Object> remoteStatistics = new ArrayList<>();

    public static class RTCNetworkStatistics {
        public int upLoss;
        public int downLoss;
        public int rtt;
        public long sentBytes;
        public long receiveBytes;
    }

    public static class RTCCommonStatistics {
        public int appCpuUsage;
        public int sysCpuUsage;
    }
}
