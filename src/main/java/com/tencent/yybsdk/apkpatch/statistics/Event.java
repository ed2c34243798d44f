/*
 * Mutable record of one timed event, identified by an EventKey, holding its first start, latest
 * start, end time and cost. It computes nothing itself: every value comes in through a setter, and
 * each long stays zero until set, so a zero end or cost can mean the event was never finished or
 * filled in.
 */
package com.tencent.yybsdk.apkpatch.statistics;

public class Event {

    private long costTime;     //事件耗时

    private long endTime;      //事件结束时间

    private EventKey key;      //事件key值


    private long latestStartTime;       //事件最近一次的开始时间

    private long startTime;     //事件开始时间（第一次事件开始时间）

    public Event(EventKey key) {
        this.key = key;
    }

    public long getCostTime() {
        return costTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public EventKey getKey() {
        return key;
    }

    public long getLatestStartTime() {
        return latestStartTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setCostTime(long costTime) {
        this.costTime = costTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setKey(EventKey key) {
        this.key = key;
    }

    public void setLatestStartTime(long latestStartTime) {
        this.latestStartTime = latestStartTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public String toString() {
        // All five fields are printed, and the key appears through EventKey.toString. A key that
        // was never given prints as "null" through string concatenation.
        return "Event [key=" + key + ", startTime=" + startTime + ", endTime=" + endTime + ", costTime=" + costTime + ", latestStartTime=" + latestStartTime + "]";
    }

}
