package com.tencent.ilivesdk.coredataserviceinterface;

/** One live metric of the room: its type (2 online viewers, 4 total likes, ...), name, value and whether it is shown. */
public class CoreDataServiceItem {
    public int itemType;
    public String itemName;
    public long itemValue;
    public boolean isShow;

    @Override
    public String toString() {
        return "CoreDataServiceItem{itemType=" + itemType + ", itemName=" + itemName + ", itemValue=" + itemValue
                + ", isShow=" + isShow + "}";
    }
}
