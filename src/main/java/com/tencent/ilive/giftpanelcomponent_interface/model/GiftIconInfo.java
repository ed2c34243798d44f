/*
 * Static, process-wide cache that maps gift ids to icon URLs and holds one shared image display
 * options object. clear() resets both, and no state is kept per instance.
 */
package com.tencent.ilive.giftpanelcomponent_interface.model;

import com.tencent.falco.base.libapi.imageloader.DisplayImageOptions;

import java.util.HashMap;
import java.util.Map;

public class GiftIconInfo {
    private static final Map<Integer, String> giftIconInfoMap = new HashMap<>();
    private static DisplayImageOptions options;

    public static void clear() {
        options = null;
        giftIconInfoMap.clear();
    }

    public static String getUrl(int giftId) {
        // Returns null for an id that was never put, or for any id after clear().
        return giftIconInfoMap.get(giftId);
    }

    public static void put(int giftId, String url) {
        // The first write wins: after put(5, "a"), a later put(5, "b") is ignored and "a" stays
        // until clear().
        if (!giftIconInfoMap.containsKey(giftId)) {
            giftIconInfoMap.put(giftId, url);
        }
    }

    public static void setOptions(DisplayImageOptions ops) {
        options = ops;
    }

    public static DisplayImageOptions getDisplayImageOptions() {
        return options;
    }
}
