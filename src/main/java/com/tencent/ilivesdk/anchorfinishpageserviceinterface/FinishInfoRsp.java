package com.tencent.ilivesdk.anchorfinishpageserviceinterface;

import java.util.LinkedList;

public class FinishInfoRsp {
    public Object liveTime;  // AnchorFinishPageService.java:73
    public LinkedList listItems;  // AnchorFinishPageService.java:76
}
