/*
 * Serializable tab descriptor holding a tab id, a name and a red-dot flag, together with the known
 * tab id constants.
 */
package com.tencent.ilive.giftpanelcomponent_interface.model;

import java.io.Serializable;

public class TabInfo implements Serializable {
    public static final int BOUTIQUE_TAB = 1;
    public static final int PERSONALITY_TAB = 2;
    public static final int BAG_TAB = 3;
    public static final int NOBLE_TAB = 4;
    public static final int BACKPACK_TAB = 6;
    /**
     * Indexed by tab id: BOUTIQUE_TAB (1) reads index 1 and BACKPACK_TAB (6) reads index 6.
     * Indices 0 and 5 hold empty names, and an id above 6 throws ArrayIndexOutOfBoundsException.
     */
    public static final String[] TAB_NAME_ARRAY = new String[]{
            "",
            "精品",
            "个性",
            "包裹",
            "贵族",
            "",
            "背包"
    };
    public int mTabId;
    public String mTabName;
    public boolean mShowRedDot; //是否显示红点

    public TabInfo() {
    }

    public TabInfo(int tabId, String tabName) {
        mTabId = tabId;
        mTabName = tabName;
    }
}
