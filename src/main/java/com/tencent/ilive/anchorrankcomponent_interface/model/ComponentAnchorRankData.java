package com.tencent.ilive.anchorrankcomponent_interface.model;

import java.util.ArrayList;

/** The anchor's ranks that the rank component shows in turn (AnchorRankModule fills it from the rank service). */
public class ComponentAnchorRankData {
    public ArrayList<ComponentRankData> rankDataList = new ArrayList<>();
}
