package com.tencent.biz.pubaccount.readinjoy.view.proteus.virtualview.common;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Proteus card engine's string table: template event and setter names to ids. */
public final class StringCommon {
    private static final Map<String, Integer> IDS = new HashMap<>();

    private StringCommon() {
    }

    public static void registerId(String name, int id) {
        IDS.put(name, id);
    }

    /** -1 when the name is not registered. */
    public static int getStrId(String name) {
        Integer id = IDS.get(name);
        return id == null ? -1 : id;
    }
}
