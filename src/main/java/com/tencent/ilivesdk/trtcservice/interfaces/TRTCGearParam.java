/*
 * One change of level, old to new, for an anchor's room and scene.
 */
package com.tencent.ilivesdk.trtcservice.interfaces;

public class TRTCGearParam {
    public long anchorId;
    public long roomId;
    public int oldLevel;
    public int newLevel;
    public String scene;
}
