/*
 * Turns readings of a cumulative byte counter into a per-second speed, scaled by a packet-loss
 * factor and paired with a unit code; each call measures against the time and total saved by the
 * previous one.
 */
package com.tencent.minisdk.livemonitorinterface;

import android.util.Pair;

import com.tencent.falco.base.libapi.log.LiveLogger;

public class LiveNetWorkSpeed {

    private static final int STAGE_LOSS = 20;

    private static final long HUNDRED_MILLION_UNIT = 100000000; // 亿

    private static final long TEN_MILLION_UNIT = 10000000; // 千万

    private static final long MILLION_UNIT = 1000000; //百万

    private static final long THOUSAND_UNIT = 1000; //千

    private static final String TAG = "LiveNetWorkSpeed";

    private long mLastTotalBytes = 0L;
    private long mLastRecordTime = 0L;
    private float mNetSpeed = 0; // 网速数值
    private int mSpeedType = 0; //  网速属性：-1:溢出、-2：异常、0：千位、1：百万位

    public LiveNetWorkSpeed(long initTime) {
        mLastRecordTime = initTime;
    }

    /**
     * 经过丢包率的网速补偿计算
     *
     * @param currentTotalBytes 当前总流量
     * @param loss              网络丢包率
     * @return 网速和数值单位 (类型映射0-千KB，1-百万MB  -1 溢出  -2 网络异常)
     */
    public Pair<Float, Integer> calcSpeed(long currentTotalBytes, int loss) {
        long curTime = System.currentTimeMillis();
        long deltaTime = curTime - mLastRecordTime; // 时间差
        // With no elapsed time, this returns the stored result without touching the saved
        // counters.
        if (deltaTime <= 0) {
            return new Pair<>(mNetSpeed, mSpeedType);
        }
        // 丢包补偿系数
        float compensate =
                ((float) (100 - loss) / (loss > STAGE_LOSS ? 300 : 100));
        mLastRecordTime = curTime;
        long deltaBytes = currentTotalBytes - mLastTotalBytes; // 流量差
        mLastTotalBytes = currentTotalBytes; //  记录上次流量总值
        // Compound assignment of a float product to a long casts it back to long, dropping the
        // fraction.
        deltaBytes *= compensate;
        // Bytes per second: 450000 bytes over 1000 ms gives 450000, reported as 450.0 with type 0.
        long netSpeed = (deltaBytes * 1000) / deltaTime; //  网速
        float lastNetSpeed = mNetSpeed;
        boolean appendLastBit = false;
        if (netSpeed >= HUNDRED_MILLION_UNIT) {
            // Overflow and the non-positive case at -2 change only the type; mNetSpeed keeps its
            // previous value.
            mSpeedType = -1; //  溢出
        } else if (netSpeed >= TEN_MILLION_UNIT) {
            mNetSpeed = ((float) netSpeed / MILLION_UNIT);
            appendLastBit = mSpeedType == 1;
            mSpeedType = 1; // MB
        } else if (netSpeed >= MILLION_UNIT) {
            mNetSpeed = ((float) netSpeed / MILLION_UNIT);
            appendLastBit = mSpeedType == 1;
            mSpeedType = 1; // MB
        } else if (netSpeed > 0) {
            mNetSpeed = ((float) netSpeed / THOUSAND_UNIT);
            appendLastBit = mSpeedType == 0;
            mSpeedType = 0; // KB
        } else {
            mSpeedType = -2; // 计算异常
        }
        // Averaging happens only when this call's unit matches the previous call's, so values in
        // different units are never mixed.
        if (appendLastBit) {
            mNetSpeed = (mNetSpeed + lastNetSpeed) / 2;
        }
        LiveLogger.d(TAG, "speed : " + mNetSpeed + " speedType : " + mSpeedType);

        return new Pair(mNetSpeed, mSpeedType);
    }
}
