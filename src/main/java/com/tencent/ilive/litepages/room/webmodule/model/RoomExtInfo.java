/*
 * Holds room extension values for a live room as plain public strings. The constructor turns every
 * null argument into an empty string, so readers of these fields see no null unless a field is
 * reassigned later.
 */
package com.tencent.ilive.litepages.room.webmodule.model;

/**
 * @desc: 直播间房间扩展信息
 */
public class RoomExtInfo {
    public String programId;
    // 房间状态
    public String state;
    // 直播类型
    public String liveType;
    // 是否已关注主播
    public String followStatus;
    // 主播 id
    public String anchorUid;

    public RoomExtInfo(String programId,  String state, String liveType, String followStatus, String anchorUid) {
        this.programId = programId == null ? "" : programId;
        this.state = state == null ? "" : state;
        this.liveType = liveType == null ? "" : liveType;
        this.followStatus = followStatus == null ? "" : followStatus;
        this.anchorUid = anchorUid == null ? "" : anchorUid;
    }
}
