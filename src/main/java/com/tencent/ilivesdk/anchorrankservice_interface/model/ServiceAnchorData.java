package com.tencent.ilivesdk.anchorrankservice_interface.model;

import java.util.ArrayList;
import java.util.List;

/** The anchor's rank tags, in the backend's order. */
public class ServiceAnchorData {
    public List<RankData> rankDataList = new ArrayList<>();
}
