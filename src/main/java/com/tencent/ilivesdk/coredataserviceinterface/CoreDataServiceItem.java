package com.tencent.ilivesdk.coredataserviceinterface;

public class CoreDataServiceItem {
    public Object itemType;  // CoreDataService.java:210
    public Object itemName;  // CoreDataService.java:211
    public long itemValue;  // CoreDataService.java:212
    public Object isShow;  // CoreDataService.java:213
}
