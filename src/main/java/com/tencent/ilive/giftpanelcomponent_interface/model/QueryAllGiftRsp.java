package com.tencent.ilive.giftpanelcomponent_interface.model;

import java.util.HashMap;
import java.util.List;

/** All gifts the panel can show: its tabs, and the gifts of each tab by tab id. */
public class QueryAllGiftRsp {
    public List<TabInfo> mTabList;
    public HashMap<Integer, List<PanelGiftInfo>> mGiftTypeMap;
}
