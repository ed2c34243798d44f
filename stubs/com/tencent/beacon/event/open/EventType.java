// Stand-in for the Beacon report SDK (com.tencent.beacon.event.open.EventType).
package com.tencent.beacon.event.open;

public enum EventType {
    NORMAL, REALTIME, DT_NORMAL, DT_REALTIME
}
