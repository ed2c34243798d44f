package com.tencent.biz.pubaccount.readinjoy.view.proteus.virtualview.common;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for the Proteus card engine's local image table: template image names to drawable ids. */
public final class ImageCommon {
    private static final Map<String, Integer> DRAWABLES = new HashMap<>();

    private ImageCommon() {
    }

    public static void registerDrawable(String name, int resId) {
        DRAWABLES.put(name, resId);
    }

    public static void registerResource(String name, int resId) {
        DRAWABLES.put(name, resId);
    }

    /** 0 when the name is not registered. */
    public static int getDrawableResId(String name) {
        Integer id = DRAWABLES.get(name);
        return id == null ? 0 : id;
    }
}
