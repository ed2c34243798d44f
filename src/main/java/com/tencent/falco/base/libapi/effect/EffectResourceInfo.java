package com.tencent.falco.base.libapi.effect;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The items of one effect panel: by tab (dataMap, in the order added) or as one list, the selected tab and
 * item, and how the item list shows (type, height in px).
 */
public class EffectResourceInfo {
    public EffectProcessItem.EffectType effectType;
    public Map<String, List<EffectProcessItem>> dataMap = new LinkedHashMap<>();
    public List<EffectProcessItem> dataList = new ArrayList<>();
    public String selectedTab;
    public EffectProcessItem selectedItem;
    public int itemListShowType;
    public int itemListShowHeight;

    /**
     * True when no tab holds an item.
     */
    public boolean dataMapListEmpty() {
        for (List<EffectProcessItem> items : dataMap.values()) {
            if (items != null && !items.isEmpty()) {
                return false;
            }
        }
        return true;
    }
}
