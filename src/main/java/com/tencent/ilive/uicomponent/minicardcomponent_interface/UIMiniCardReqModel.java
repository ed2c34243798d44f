package com.tencent.ilive.uicomponent.minicardcomponent_interface;

/** A card query from the UI: the viewer, the user asked about, the info bits wanted and the referring page. */
public class UIMiniCardReqModel {
    public MiniCardUidInfo fromUid;
    public MiniCardUidInfo toUid;
    public int bitmap;
    public int refer;
}
