package com.tencent.ilive.commonpages.devoption;

/** Developer settings kept for the running app. */
public class DevSetting {
    /** The room list the developer entered on the options page. */
    public static String ROOM_LIST = "";
}
