package com.tencent.ilivesdk.trtcservice.interfaces;

/**
 * How a room's TRTC control starts: as the anchor's (else the audience's), in landscape or portrait.
 */
public class TRTCRoomCtrlInitConfig {
    public boolean isAnchor;
    public boolean isLandscape;

    public TRTCRoomCtrlInitConfig(boolean isAnchor, boolean isLandscape) {
        this.isAnchor = isAnchor;
        this.isLandscape = isLandscape;
    }
}
