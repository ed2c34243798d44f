/*
 * Reads the bundled face config JSON and rebuilds the emotion caches held by
 * QQEmotionCacheManager. loadIfNeed clears every registered cache, then runs AssetLoader either
 * inline or on the file thread. AssetLoader parses the config once and registers, in order, a
 * sysface cache built from the sysface array, an emoji cache built from the emoji array, and a
 * recent cache. Each array entry is parsed on its own, so a bad entry is logged and skipped
 * without losing the rest. The type values 0 and 1 set here are the ones QQEmotionDrawableLoader
 * switches on.
 */
package com.tencent.kandian.biz.emotion.repo.qq.loader

import com.tencent.kandian.base.util.AssetsUtil
import com.tencent.kandian.base.util.JSONUtils
import com.tencent.kandian.biz.emotion.repo.qq.QQEmotionCacheManager
import com.tencent.kandian.biz.emotion.repo.qq.cache.BaseQQEmotionCache
import com.tencent.kandian.biz.emotion.repo.qq.cache.QQEmotionEmojiCache
import com.tencent.kandian.biz.emotion.repo.qq.cache.QQEmotionRecentCache
import com.tencent.kandian.biz.emotion.repo.qq.cache.QQEmotionSysfaceCache
import com.tencent.kandian.biz.emotion.repo.qq.data.QQEmotionInfo
import com.tencent.kandian.log.QLog
import com.tencent.kandian.thread.fileThread

import org.json.JSONObject

/**
 * qq表情传统加载器
 */
object QQEmotionLoader {
    private const val TAG = "QQEmotionLoader"
    /**
     * This asset root is shared with QQEmotionDrawableLoader, which builds its file paths from the
     * two subdirectories below.
     */
    const val EMOTION_ASSET_DIR = "emotion"
    const val EMOTION_ASSET_EMOJI_DIR = "${EMOTION_ASSET_DIR}/emoji"
    const val EMOTION_ASSET_SYSFACE_STATIC_DIR = "${EMOTION_ASSET_DIR}/sysface/static"

    private fun loadData(async: Boolean = false) {
        // The clear runs on the caller's thread even when async is true, so the manager holds no
        // caches until the background load registers them.
        QQEmotionCacheManager.clear()
        AssetLoader().load(async)
    }

    private fun loadRecent() {
        val cache = QQEmotionRecentCache()
        QQEmotionCacheManager.addCache(cache)
    }

    /**
     * Reloads on every call; nothing here checks whether the caches are already filled.
     */
    fun loadIfNeed(async: Boolean = false) {
        loadData(async)
    }

    class AssetLoader {
        companion object {
            private const val FACE_CONFIG_FILE = "${EMOTION_ASSET_DIR}/face_config.json"
            private const val SYSFACE_JSON_KEY = "sysface"
            private const val EMOJI_JSON_KEY = "emoji"
        }

        fun load(async: Boolean = false) {
            if (async) {
                // Runs the whole parse on fileThread, so the caller returns before any cache is
                // registered.
                fileThread { loadActual() }
            } else {
                loadActual()
            }
        }

        fun loadActual() {
            val faceConfigStr = AssetsUtil.getFileContent(FACE_CONFIG_FILE)
            // A missing or empty config returns without registering anything, which leaves the
            // manager empty after the clear in loadData.
            if (null == faceConfigStr || faceConfigStr.isEmpty()) return
            try {
                // If the JSONObject constructor throws, the error is logged and none of the three
                // caches is registered.
                JSONObject(faceConfigStr).let { json ->
                    loadSysFace(json)
                    loadEmoji(json)
                    loadRecent()
                }
            } catch (e: Exception) {
                QLog.eWithReport(TAG, e.message, e,
                        "com/tencent/kandian/biz/emotion/repo/qq/loader/QQEmotionLoader\$AssetLoader",
                        "loadActual", "67")
            }
        }

        private fun loadSysFace(json: JSONObject) {
            json.optJSONArray(SYSFACE_JSON_KEY).let { sysFaceJson ->
                if (null == sysFaceJson) return
                val sysface = QQEmotionSysfaceCache()

                var maxLocalId = 0
                var maxServerId = 0
                with(sysFaceJson) {
                    if (length() > 0) {
                        var i = 0
                        while (i < length()) {
                            val o = optJSONObject(i++)
                            try {
                                // Any failure in this block (a null entry, a parse result of null,
                                // or a missing or non-numeric id) throws, is caught below, and
                                // skips only this entry.
                                JSONUtils.fromJson<QQEmotionInfo>(o.toString())!!.also {
                                    it.type = 0
                                    val localId = it.localId!!.toInt()
                                    val serverId = it.serverId!!.toInt()
                                    // Every parsed entry is stored for lookup by local id and by
                                    // server id. Hidden entries are left out of orderList, which
                                    // keeps the visible entries in config order.
                                    sysface.emotionInfoMap.put(localId, it)
                                    sysface.serverLocalIdMap.put(serverId, localId)
                                    if (!it.isHide) {
                                        sysface.orderList.add(localId)
                                    }
                                    // Both maxima start at 0 and only rise for larger ids; for
                                    // example, local ids 3, 9 and 5 give 9.
                                    if (localId > maxLocalId) maxLocalId = localId
                                    if (serverId > maxServerId) maxServerId = serverId
                                }
                            } catch (e: Exception) {
                                QLog.eWithReport(TAG, e.message, e,
                                        "com/tencent/kandian/biz/emotion/repo/qq/loader/QQEmotionLoader\$AssetLoader",
                                        "loadSysFace", "97")
                            }
                        }
                    }
                }
                // The sysface cache is registered, with its maxima, only when it is not empty.
                if (!sysface.isEmpty()) {
                    sysface.maxLocalId = maxLocalId
                    sysface.maxServerId = maxServerId
                    QQEmotionCacheManager.addCache(sysface)
                }
            }
        }

        private fun loadEmoji(json: JSONObject) {
            json.optJSONArray(EMOJI_JSON_KEY).let { emojiJson ->
                if (null == emojiJson) return
                val emoji: BaseQQEmotionCache = QQEmotionEmojiCache()

                var maxLocalId = 0
                with(emojiJson) {
                    if (length() > 0) {
                        var i = 0
                        while (i < length()) {
                            val o = optJSONObject(i++)
                            try {
                                JSONUtils.fromJson<QQEmotionInfo>(o.toString())!!.also {
                                    it.type = 1
                                    val localId = it.localId!!.toInt()
                                    // Emoji entries map through emojiServerId rather than
                                    // serverId, and no server-id maximum is kept for them.
                                    val serverId = it.emojiServerId!!.toInt()
                                    emoji.emotionInfoMap.put(localId, it)
                                    emoji.serverLocalIdMap.put(serverId, localId)
                                    if (!it.isHide) {
                                        emoji.orderList.add(localId)
                                    }
                                    if (localId > maxLocalId) maxLocalId = localId
                                }
                            } catch (e: Exception) {
                                QLog.eWithReport(TAG, e.message, e,
                                        "com/tencent/kandian/biz/emotion/repo/qq/loader/QQEmotionLoader\$AssetLoader",
                                        "loadEmoji", "129")
                            }
                        }
                    }
                }
                // As with sysface, the emoji cache is registered only when it holds entries.
                if (!emoji.isEmpty()) {
                    emoji.maxLocalId = maxLocalId
                    QQEmotionCacheManager.addCache(emoji)
                }
            }
        }
    }
}
