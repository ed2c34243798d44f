/*
 * Holds one emotion cache per concrete cache class and hands caches out by class. When a requested
 * cache is absent, it loads through QQEmotionLoader. The typed properties cast the looked-up cache
 * to its class. getSysfaceDesc reads a description from the sysface cache and falls back to a
 * local symbol table. initOnce starts the load only on its first call.
 */
package com.tencent.kandian.biz.emotion.repo.qq

import com.tencent.kandian.biz.emotion.repo.qq.cache.IQQEmotionCache
import com.tencent.kandian.biz.emotion.repo.qq.cache.QQEmotionEmojiCache
import com.tencent.kandian.biz.emotion.repo.qq.cache.QQEmotionRecentCache
import com.tencent.kandian.biz.emotion.repo.qq.cache.QQEmotionSysfaceCache
import com.tencent.kandian.biz.emotion.repo.qq.data.QQEmotionInfo
import com.tencent.kandian.biz.emotion.repo.qq.loader.QQEmotionLoader
import com.tencent.kandian.biz.emotion.repo.qq.util.QQEmotionLocalResource
import com.tencent.kandian.thread.uiThreadIfNeed

/**
 * qq 表情 cache 管理器
 */
object QQEmotionCacheManager {
    /**
     * Keyed by the cache's runtime class, so adding a second cache of the same class replaces the
     * first.
     */
    internal val CACHES: MutableMap<Class<out IQQEmotionCache>, IQQEmotionCache> = mutableMapOf()

    fun addCache(cache: IQQEmotionCache) {
        uiThreadIfNeed {
            CACHES[cache::class.java] = cache
        }
    }

    fun clear() {
        CACHES.clear()
    }

    fun isEmpty(): Boolean {
        return CACHES.isEmpty()
    }

    fun getCache(clazz: Class<out IQQEmotionCache>): IQQEmotionCache {
        // A missing cache triggers QQEmotionLoader.loadIfNeed(false); if the cache is still absent
        // after that, the !! below throws NullPointerException.
        if (CACHES[clazz] == null) {
            // 加载一次
            QQEmotionLoader.loadIfNeed(false)
        }
        return CACHES[clazz]!!
    }

    /**
     * 小黄脸 cache
     */
    val sysfaceCache: QQEmotionSysfaceCache
        get() = getCache(QQEmotionSysfaceCache::class.java) as QQEmotionSysfaceCache

    /**
     * emoji cache
     */
    val emojiCache: QQEmotionEmojiCache
        get() = getCache(QQEmotionEmojiCache::class.java) as QQEmotionEmojiCache

    /**
     * 最近使用表情 cache
     */
    val recentCache: QQEmotionRecentCache
        get() = getCache(QQEmotionRecentCache::class.java) as QQEmotionRecentCache

    fun getSysfaceDesc(localId: Int): String {
        var desc = sysfaceCache.emotionInfoMap[localId]?.desc ?: ""
        // 赋值
        if (desc.isEmpty() && localId < QQEmotionLocalResource.SYS_EMOTICON_SYMBOL.size) {
            desc = QQEmotionLocalResource.SYS_EMOTICON_SYMBOL[localId]
        }
        return desc
    }

    // #region 缓存初始化

    /**
     * 多次调用仅生效一次
     */
    fun initOnce() {
        if (inited) {
            return
        }
        // The flag is set before loading, so a repeat call returns at once even if loading has not
        // finished.
        inited = true
        QQEmotionLoader.loadIfNeed()
    }

    @Volatile
    private var inited = false

    // #endregion
}
