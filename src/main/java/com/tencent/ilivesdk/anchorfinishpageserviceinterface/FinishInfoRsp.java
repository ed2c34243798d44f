package com.tencent.ilivesdk.anchorfinishpageserviceinterface;

import java.util.LinkedList;

/**
 * The finished live: its length and its figures in the backend's order.
 */
public class FinishInfoRsp {
    public long liveTime;
    public LinkedList<ListItem> listItems;
}
