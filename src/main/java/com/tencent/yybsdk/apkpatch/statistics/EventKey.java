/*
 * Names an event by a pair of ints, a main and a sub event number, each defaulting to PatchTimer's
 * NONE constant, with value-based equality so the pair can act as a map or set key.
 */
package com.tencent.yybsdk.apkpatch.statistics;

public class EventKey {

    private int mainEvent = PatchTimer.MAIN_EVENT_NONE;     //主事件

    private int subEvent = PatchTimer.SUB_EVENT_NONE;     //子事件

    public EventKey() {

    }

    public EventKey(int mainEvent) {
        this.mainEvent = mainEvent;
    }

    public EventKey(int mainEvent, int subEvent) {
        this.mainEvent = mainEvent;
        this.subEvent = subEvent;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof EventKey) {
            EventKey that = (EventKey) o;
            return this.mainEvent == that.mainEvent && this.subEvent == that.subEvent;
        } else {
            return false;
        }
    }

    public int getMainEvent() {
        return mainEvent;
    }

    public int getSubEvent() {
        return subEvent;
    }

    @Override
    public int hashCode() {
        // Hashing uses only the two ints, which keeps it consistent with equals. For example,
        // (2,3) gives 62+51=113. Distinct pairs can collide: (17,0) and (0,31) both give 527.
        return mainEvent * 31 + subEvent * 17;
    }

    /**
     * Both setters change equality and the hash, so a key mutated while stored in a hashed
     * collection can no longer be found there.
     */
    public void setMainEvent(int mainEvent) {
        this.mainEvent = mainEvent;
    }

    public void setSubEvent(int subEvent) {
        this.subEvent = subEvent;
    }

    @Override
    public String toString() {
        return "EventKey [mainEvent=" + mainEvent + ", subEvent=" + subEvent + "]";
    }

}
