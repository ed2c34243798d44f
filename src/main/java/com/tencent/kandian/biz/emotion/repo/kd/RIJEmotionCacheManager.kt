/*
 * Keeps one process-wide, ordered list of emotion caches and answers lookups by asking each cache
 * in insertion order, returning the first non-null hit. Every lookup first calls initOnce, which
 * starts the loader only while inited is still false.
 */
package com.tencent.kandian.biz.emotion.repo.kd

import android.graphics.Point
import com.tencent.kandian.biz.emotion.repo.kd.cache.IRIJEmotionCache
import com.tencent.kandian.biz.emotion.repo.kd.data.RIJBaseEmotionInfo
import com.tencent.kandian.biz.emotion.repo.kd.loader.KdEmotionLoader
import java.util.LinkedList

object RIJEmotionCacheManager {

    private const val TAG = "RIJEmotionCacheManager"

    private val CACHES: MutableList<IRIJEmotionCache> = LinkedList()

    @Volatile
    private var inited = false

    var updateTime: Long = 0

    /**
     * Null caches and caches already present (by equals) are ignored, so the lookup order follows
     * first registration.
     */
    fun addCache(cache: IRIJEmotionCache?) {
        cache?.let {
            if (!CACHES.contains(it)) {
                CACHES.add(it)
            }
        }
    }

    fun hasData(): Boolean {
        return CACHES.isNotEmpty()
    }

    /**
     * Does not reset inited, so later lookups will not start the loader again.
     */
    fun clear() {
        CACHES.clear()
    }

    fun initOnce() {
        if (inited.not()) {
            init()
        }
    }

    fun init() {
        // The flag is set before loading, so a lookup made during loading does not re-enter the
        // loader.
        inited = true
        KdEmotionLoader.loadIfNeed()
    }

    /**
     * Returns the live backing list, not a copy, so later addCache or clear calls show through.
     */
    fun getAllCache(): List<IRIJEmotionCache> = CACHES

    fun getEmotionInfoByDesc(desc: String): RIJBaseEmotionInfo? {
        initOnce()
        for (cache in CACHES) {
            val temp = cache.getEmotionInfoByDesc(desc)
            if (temp != null) {
                return temp
            }
        }
        return null
    }

    fun getEmotionSizeInList(desc: String?): Point? {
        initOnce()
        for (cache in CACHES) {
            val temp = cache.getEmotionSizeInList(desc)
            if (temp != null) {
                return temp
            }
        }
        return null
    }
}
