/*
 * Shares one lazily built image cache; set sImageCacheSize before sImageCache is first read,
 * because later changes do not resize it.
 */
package com.tencent.kandian.picloader.cache

import com.tencent.kandian.picloader.memory.MemoryManager

object GlobalImageCache {

    /**
     * 图片缓存大小，取系统分配给当前进程内存的 3/16
     */
    var sImageCacheSize = (MemoryManager.getAvailClassSize() * 3 / 16).toInt()

    /**
     * 全局图片缓存
     */
    val sImageCache: MQLruCache<String, Any> by lazy {
        MQLruCache<String, Any>(sImageCacheSize)
    }
}
