package com.tencent.ilive.uicomponent.minicardcomponent_interface;

/** What opens a mini card: the user whose card it is and where the click came from. */
public class MiniCardOpenReq {
    public MiniCardUidInfo uidInfo;
    public MiniCardClickFrom clickFrom;
}
