package com.tencent.ilivesdk.giftservice_interface.model;

/** A tab of the gift list. */
public class TabInfo {
    public int type;
    public String name;
}
