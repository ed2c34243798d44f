package com.tencent.ilive.anchorrankcomponent_interface.model;

/** The anchor's rank as the rank component shows it: its text, page URL and ids, and whether it is coloured. */
public class ComponentRankData {
    public String rankId;
    public String rankActId;
    public String rankModuleId;
    public String rankStr;
    public String rankUrl;
    public boolean hasColor;
}
