/*
 * Mutable snapshot of stream statistics handed to updateMonitorData. Speed values are read
 * together with the unit constants declared here.
 */
package com.tencent.ilive.anchorlivemonitorcomponentinterface;

public class AnchorLiveMonitorUIBean {
    // 发送网速单位
    public static final int SPEED_NON = -2;    // 无网络
    public static final int SPEED_MAX = -1;    // 超过1M/s
    public static final int SPEED_KBS = 0;     // kb/s
    public static final int SPEED_MBS = 1;     // M/s

    // 发送网速信息
    public int speedTxType = SPEED_KBS;
    /**
     * Read in the unit named by speedTxType, and ignored for SPEED_NON and SPEED_MAX.
     */
    public float txSpeed = 0;

    // 接收网速信息
    public int speedRxType = SPEED_KBS;
    public float rxSpeed = 0;

    // 直播时间
    public long liveTime = 0;   // ms

    // 丢包率
    public int txLoss = 0;
    public int rxLoss = 0;

    // 延时
    public int rtt = 0;
}
