package com.tencent.ilive.effectcomponent.utils;

import java.util.Collection;

/** Collection checks of the effect panels. */
public class ListUtil {
    public static boolean isEmpty(Collection<?> list) {
        return list == null || list.isEmpty();
    }
}
