package com.tencent.kandian.picloader.cache

import android.util.LruCache

/**
 * The global image cache: an LRU cache of at most maxSize entries.
 */
class MQLruCache<K : Any, V : Any>(maxSize: Int) : LruCache<K, V>(maxSize) {
    val size: Int get() = size()
}
