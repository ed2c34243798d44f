package com.tencent.tavsticker.utils;

import java.util.Collection;

/** Stand-in for the TAV sticker SDK's collection helper (the maker's PAG sticker renderer, not rebuilt). */
public class CollectionUtil {
    public static boolean isEmptyList(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
