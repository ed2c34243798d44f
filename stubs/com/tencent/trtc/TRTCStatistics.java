package com.tencent.trtc;

import java.util.ArrayList;

/**
 * Stand-in for the TRTC SDK's quality statistics (called members only).
 */
public class TRTCStatistics {
    public int appCpu;
    public int systemCpu;
    public int rtt;
    public int upLoss;
    public int downLoss;
    public long sendBytes;
    public long receiveBytes;
    public ArrayList<Object> localArray = new ArrayList<>();
    public ArrayList<Object> remoteArray = new ArrayList<>();
}
