/*
 * Treats a null collection the same as an empty one.
 */
package com.tencent.falco.utils;

import java.util.Collection;

public class CollectionsUtil {
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
