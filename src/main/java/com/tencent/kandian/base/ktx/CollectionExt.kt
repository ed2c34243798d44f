/*
 * Small Kotlin extensions for collections, maps, Closeable and Parcel; JvmName sets
 * CollectionExtKt as the Java class that holds them.
 */
@file:JvmName("CollectionExtKt")

package com.tencent.kandian.base.ktx

import android.os.Parcel
import java.io.Closeable

/**
 * With size 3, -1 and 3 are out of index, and 0, 1 and 2 are in.
 */
fun Collection<*>.isOutOfIndex(index: Int): Boolean = index < 0 || index >= size

inline fun <K, V> Map<K, V>.forEachEntry(action: (K, V) -> Unit) {
    for ((key, value) in this) action(key, value)
}

/**
 * Splits into consecutive lists of at most size elements.
 */
fun <T> List<T>.split(size: Int): List<List<T>> = chunked(size)

/**
 * Returns false without adding when an equal item is already present; otherwise it returns
 * whatever add returns.
 */
fun <T> MutableCollection<T>.addIfAbsent(item: T): Boolean = if (contains(item)) false else add(item)

/**
 * Closes, ignoring a null receiver and any exception.
 */
@JvmName("closeSlientReceiver")
fun Closeable?.closeSlient() {
    try {
        this?.close()
    } catch (ignored: Exception) {
    }
}

/**
 * Lets Java callers close with a plain static call.
 */
fun closeSlient(closeable: Closeable?) = closeable.closeSlient()

fun Parcel.writeBooleanKd(value: Boolean) = writeInt(if (value) 1 else 0)

/**
 * Any nonzero int reads as true, so it matches the 1 that writeBooleanKd writes.
 */
fun Parcel.readBooleanKd(): Boolean = readInt() != 0
