package com.tencent.ilivesdk.anchorfinishpageserviceinterface;

/**
 * One figure of the finished live (viewers, likes, ...): its name and total.
 */
public class ListItem {
    public String name;
    public long num;
}
