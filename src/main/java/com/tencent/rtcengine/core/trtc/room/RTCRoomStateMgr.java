/*
 * Holds the room lifecycle state as one of three int constants, starting at idle. Every access is
 * synchronized on the instance, so reads and writes from different threads see each other.
 */
package com.tencent.rtcengine.core.trtc.room;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class RTCRoomStateMgr {
    public static final int RTC_ROOM_STATE_IDLE = 1;
    public static final int RTC_ROOM_STATE_ENTERROOMING = 2;
    public static final int RTC_ROOM_STATE_ENTERROOMDONE = 3;

    @IntDef({
        RTC_ROOM_STATE_IDLE,
        RTC_ROOM_STATE_ENTERROOMING,
        RTC_ROOM_STATE_ENTERROOMDONE,
    })
    @Retention(RetentionPolicy.SOURCE)
    public @interface RTCRoomState {

    }

    private int mCurrentState;

    public RTCRoomStateMgr() {
        mCurrentState = RTC_ROOM_STATE_IDLE;
    }

    /**
     * Any value is stored with no transition check, so a jump straight from idle to done is
     * accepted.
     */
    public synchronized void changeToState(@RTCRoomState int newState) {
        mCurrentState = newState;
    }

    public synchronized int getRoomState() {
        return mCurrentState;
    }

    /**
     * Returns true only after entering completes; the entering state still returns false.
     */
    public synchronized boolean isInRoom() {
        return mCurrentState == RTC_ROOM_STATE_ENTERROOMDONE;
    }
}
