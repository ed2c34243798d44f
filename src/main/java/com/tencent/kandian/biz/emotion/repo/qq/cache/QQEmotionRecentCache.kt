/*
 * Keeps up to 21 recently used QQ emotions as localId-to-type entries, with the newest inserted
 * last. The entries are persisted to LocalConfig as comma-separated "localId_type" items. Loading
 * runs on the file thread and merges entries added in the meantime. It then trims the list and
 * drops ids no longer listed by the sysface (type 0) or emoji (type 1) cache. Access to the map
 * synchronizes on it, and saving waits until loading is done.
 */
package com.tencent.kandian.biz.emotion.repo.qq.cache

import android.graphics.drawable.Drawable
import com.tencent.kandian.base.util.DebugUtil
import com.tencent.kandian.biz.emotion.repo.qq.QQEmotionCacheManager
import com.tencent.kandian.biz.emotion.repo.qq.data.QQEmotionInfo
import com.tencent.kandian.biz.emotion.repo.qq.loader.QQEmotionDrawableLoader
import com.tencent.kandian.config.local.LocalConfig
import com.tencent.kandian.log.QLog
import com.tencent.kandian.thread.fileThread

class QQEmotionRecentCache : IQQEmotionCache {
    companion object {
        private const val TAG = "QQEmotionRecentCache"
        private const val MAX_COUNT = 21
        private const val KEY_RECENT_QQ_EMOTION = "recent_qq_emotion"
    }

    /**
     * 最近使用的 QQ 表情 id 集合
     *
     * localId-emotionType
     */
    private val emotionInfos = LinkedHashMap<Int, Int>()

    /**
     * Guarded by emotionInfos; saving waits until the stored data has been merged in.
     */
    private var loaded = false

    init {
        // Stored data is read on the file thread, and the filter runs once it has been loaded.
        readFromSp()
    }

    private fun filterInvalidItem() {
        val sysfaceCache = QQEmotionCacheManager.sysfaceCache
        val emojiCache = QQEmotionCacheManager.emojiCache

        // Keeps the entries whose id is absent from its cache's order list, so newEmotionInfos
        // holds exactly the ids to remove; entries with an unknown type are not kept.
        val newEmotionInfos = emotionInfos.filter {
            return@filter when (it.value) {
                0 -> {
                    !sysfaceCache.orderList.contains(it.key)
                }
                1 -> {
                    !emojiCache.orderList.contains(it.key)
                }
                else -> {
                    // 永远不应该出现
                    DebugUtil.throwOnDebug(TAG, IllegalArgumentException("unknown emotionType: ${it.value}"))
                    false
                }
            }
        }

        // 筛选已删除的 localId
        val invalidKeys = newEmotionInfos.keys
        if (invalidKeys.isNotEmpty()) {
            QLog.i(TAG, "#filterInvalidItem: invalideKeys=$invalidKeys")
            invalidKeys.forEach {
                emotionInfos.remove(it)
            }
            saveToSp()
        }
    }

    private fun readFromSp() {
        fileThread {
            val str = LocalConfig.getString(KEY_RECENT_QQ_EMOTION, "", true)
            synchronized(emotionInfos) {
                // Entries added through add before loading finished are set aside so they can be
                // placed after the stored ones.
                val added = LinkedHashMap(emotionInfos)
                emotionInfos.clear()
                if (str.isNotEmpty()) {
                    str.split(",").forEach {
                        val split = it.split("_")
                        // Each item must be localId_type with integer parts; an id repeated in
                        // storage keeps its first position and its last value.
                        emotionInfos[split[0].toInt()] = split[1].toInt()
                    }
                }
                added.forEach {
                    // Removing first moves an id that also came from storage to the end, marking
                    // it newest; e.g. stored 3,5 plus added 3 gives the order 5,3.
                    emotionInfos.remove(it.key)
                    emotionInfos[it.key] = it.value
                }
                // Set before filterInvalidItem so that its save is not skipped.
                loaded = true
                trim()
                filterInvalidItem()
                // Without merged entries, storage differs only if filtering removed items, and
                // that path saves on its own.
                if (added.isNotEmpty()) {
                    saveToSp()
                }
            }
        }
    }

    private fun saveToSp() {
        // Before loading, a save would overwrite stored entries that have not been read yet.
        if (!loaded) return
        val newList = mutableListOf<String>()
        emotionInfos.forEach {
            newList.add("${it.key}_${it.value}")
        }
        val result = newList.joinToString(",")
        LocalConfig.setString(KEY_RECENT_QQ_EMOTION, result, true)
    }

    /**
     * 增加表情
     */
    fun add(emotionInfo: QQEmotionInfo) {
        val index = emotionInfo.localId!!.toInt()
        synchronized(emotionInfos) {
            if (emotionInfos.containsKey(index)) {
                // Removing and then reinserting moves an existing id to the end, since a plain
                // overwrite in LinkedHashMap keeps the old position.
                emotionInfos.remove(index)
            }
            emotionInfos[index] = emotionInfo.type
            trim()
            saveToSp()
        }
    }

    private fun trim() {
        // 仅保留最新的21项
        val emotionIds = orderList.toMutableList()
        // orderList is newest first, so dropping from its end removes the oldest; e.g. 23 entries
        // lose the two added earliest.
        while (emotionIds.isNotEmpty() && emotionIds.size > MAX_COUNT) {
            val lastId = emotionIds.removeAt(emotionIds.size - 1)
            emotionInfos.remove(lastId)
        }
    }

    override val orderList: List<Int>
        get() = synchronized(emotionInfos) { emotionInfos.keys.reversed() }

    override fun getDrawable(localId: Int, anim: Boolean): Drawable {
        // The stored type chooses which cache supplies the info: 0 for sysface, 1 for emoji.
        val type = synchronized(emotionInfos) { emotionInfos[localId] }
        val emotionInfo: QQEmotionInfo? = if (type != null) {
            when (type) {
                0 -> {
                    val sysfaceCache = QQEmotionCacheManager.sysfaceCache
                    sysfaceCache.emotionInfoMap[localId]
                }
                1 -> {
                    val emojiCache = QQEmotionCacheManager.emojiCache
                    emojiCache.emotionInfoMap[localId]
                }
                else -> {
                    // 永远不应该出现
                    DebugUtil.throwOnDebug(TAG, IllegalArgumentException("unknown emotionType: $type"))
                    null
                }
            }
        } else {
            // 永远不应该出现
            DebugUtil.throwOnDebug(TAG, IllegalArgumentException("unknown localId=$localId, current data: $emotionInfos"))
            null
        }
        // Any unresolved case reaches the loader with null info.
        return QQEmotionDrawableLoader.getDrawable(
            emotionInfo
        )
    }

    override fun isEmpty(): Boolean {
        return synchronized(emotionInfos) { emotionInfos.isEmpty() }
    }

    /**
     * Null for ids not in the recent list.
     */
    fun getEmotionType(localId: Int) = synchronized(emotionInfos) { emotionInfos[localId] }
}
