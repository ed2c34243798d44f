package com.tencent.ilive.uicomponent.anchorinfocomponentinterface;

/** One figure of the anchor's live data (its type, name and value) and whether it is shown. */
public class CoreDataItem {
    public int itemType;
    public String itemName;
    public long itemValue;
    public boolean isShow;
}
