package com.tencent.ilivesdk.anchorrankservice_interface.model;

public class RankData {
    public Object rankId;  // AnchorRankService.java:108
    public Object rankStr;  // AnchorRankService.java:109
    public Object rankUrl;  // AnchorRankService.java:110
    public Object hasColor;  // AnchorRankService.java:111
    public Object rankActId;  // AnchorRankService.java:112
    public Object rankModuleId;  // AnchorRankService.java:113
}
