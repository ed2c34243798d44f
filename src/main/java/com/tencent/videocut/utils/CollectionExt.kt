/*
 * Copy-on-write helpers for lists and maps. Each one copies the receiver into a mutable
 * collection, applies a single change and returns the copy, leaving the receiver untouched. The
 * map-of-list variants treat a missing key as an empty list.
 */
package com.tencent.videocut.utils

fun <T> List<T>.append(v: T): List<T> {
    return this.toMutableList().apply {
        add(v)
    }
}

fun <T> List<T>.delete(v: T): List<T> {
    return this.toMutableList().apply {
        // Only the first equal element is removed; if the value is absent, the copy is unchanged.
        remove(v)
    }
}

inline fun <K, T> Map<K, T>.insertOrReplace(key: K, value: T): Map<K, T> {
    return this.toMutableMap().apply {
        put(key, value)
    }
}

inline fun <K, T> Map<K, List<T>>.insert(key: K, v: T): Map<K, List<T>> {
    return this.toMutableMap().apply {
        put(key, (get(key) ?: emptyList()).append(v))
    }
}

inline fun <K, T> Map<K, T>.remove(key: K): Map<K, T> {
    return this.toMutableMap().apply {
        remove(key)
    }
}

inline fun <K, T> Map<K, List<T>>.delete(key: K, v: T): Map<K, List<T>> {
    return this.toMutableMap().apply {
        // Even a missing key ends up in the result, mapped to an empty list.
        put(key, (get(key) ?: emptyList()).delete(v))
    }
}

fun <T> List<T>.insert(index: Int, v: T): List<T> {
    return this.toMutableList().apply {
        // An index outside 0..size throws IndexOutOfBoundsException.
        add(index, v)
    }
}

inline fun <K, T> Map<K, List<T>>.insert(key: K, v: T, index: Int): Map<K, List<T>> {
    return this.toMutableMap().apply {
        put(key, (get(key) ?: emptyList()).insert(index, v))
    }
}
