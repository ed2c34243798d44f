/*
 * Whether a link is in progress (LINGKING) or not (UNLINKING), as getLinkingState reports.
 */
package com.tencent.ilivesdk.linkmicbizserviceinterface;

public enum LinkMicLinkingState {
    UNLINKING,
    LINGKING
}
