// Stand-in for the Beacon report SDK (com.tencent.beacon.event.open.EventResult).
package com.tencent.beacon.event.open;

public class EventResult {
    public final int errorCode;
    public final long eventID;
    public final String errMsg;

    EventResult(int errorCode, long eventID, String errMsg) {
        this.errorCode = errorCode;
        this.eventID = eventID;
        this.errMsg = errMsg;
    }

    public boolean isSuccess() {
        return errorCode == 0;
    }
}
