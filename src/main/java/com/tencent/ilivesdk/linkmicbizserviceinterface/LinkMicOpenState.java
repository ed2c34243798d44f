/*
 * Whether the link mic is open (OPENING) or not (UNOPEN), as getLinkMicState reports.
 */
package com.tencent.ilivesdk.linkmicbizserviceinterface;

public enum LinkMicOpenState {
    UNOPEN,
    OPENING
}
