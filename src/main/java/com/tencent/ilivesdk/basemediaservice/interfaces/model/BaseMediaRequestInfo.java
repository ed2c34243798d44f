package com.tencent.ilivesdk.basemediaservice.interfaces.model;

/**
 * The live a media service pushes or plays: room, program, anchor, the room's signature and type, the upstream
 * type, the picture size and the live type.
 */
public class BaseMediaRequestInfo {
    public long roomId;
    public String mProgramId;
    public byte[] roomSig;
    public int upstreamType;
    public int width;
    public int height;
    public int mLiveType;
    public long anchorUin;
    public int mRoomType;
}
