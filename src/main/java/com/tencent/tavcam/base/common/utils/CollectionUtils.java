/*
 * Null-tolerant emptiness checks for lists, maps and arrays, plus element-wise list equality.
 */
package com.tencent.tavcam.base.common.utils;

import androidx.annotation.Nullable;

import java.util.List;
import java.util.Map;

public class CollectionUtils {
    public static <E> boolean isEmpty(List<E> list) {
        return null == list || 0 == list.size();
    }

    /**
     * Two identical references, including two nulls, are equal; exactly one null is not. Elements
     * are compared in order: two nulls match, and otherwise the first list's element decides
     * through equals. An asymmetric equals is therefore judged from firstList's side.
     */
    public static <E> boolean isEquals(@Nullable List<E> firstList, @Nullable List<E> lastList) {
        if (firstList == lastList) {
            return true;
        }

        if (null == firstList || null == lastList) {
            return false;
        }

        final int SIZE = firstList.size();
        if (SIZE != lastList.size()) {
            return false;
        }

        for (int i = 0; i < SIZE; ++i) {
            E first = firstList.get(i);
            E last = lastList.get(i);
            if (first != last) {
                if (first == null || !first.equals(last)) {
                    return false;
                }
            }
        }
        return true;
    }

    public static <K, V> boolean isEmpty(Map<K, V> list) {
        return null == list || 0 == list.size();
    }

    public static <E> boolean isEmpty(E[] list) {
        return null == list || 0 == list.length;
    }
}
