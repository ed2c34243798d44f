/*
 * Turns a QQEmotionInfo into a Drawable for display, caching results in a byte-limited LRU cache
 * keyed by type and local id. getDrawable and getEmojiDrawable both follow the same order: check
 * the cache, then try the asset file, then try the bundled drawable resource, and finally fall
 * back to a shared placeholder. Only non-placeholder results are cached. A type 0 entry finds its
 * sysface asset through its server id, and a type 1 entry finds its emoji asset through its local
 * id.
 */
package com.tencent.kandian.biz.emotion.repo.qq.loader

import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import androidx.appcompat.content.res.AppCompatResources
import androidx.collection.LruCache

import com.tencent.kandian.R
import com.tencent.kandian.base.app.application
import com.tencent.kandian.base.util.AssetsUtil
import com.tencent.kandian.base.util.DebugUtil
import com.tencent.kandian.biz.emotion.repo.qq.data.QQEmotionInfo
import com.tencent.kandian.biz.emotion.repo.qq.util.QQEmotionLocalResource

import java.io.File

/**
 * qq表情传统加载方式的drawable加载器
 */
object QQEmotionDrawableLoader {
    private const val MAX_DRAWABLE_SIZE = 5000000
    private const val TAG = "QQEmotionDrawableLoader"
    private val DEFAULT_EMOTION_DRAWABLE: Drawable =
            AppCompatResources.getDrawable(application, R.drawable.emotion_placeholder_small)!!

    /**
     * The cache is sized by bitmap byte count, so the 5000000 limit counts bytes of pixel data,
     * not entries. Because sizeOf casts to BitmapDrawable, every drawable put into this cache must
     * be a BitmapDrawable.
     */
    private val drawableCache = object : LruCache<String, Drawable>(MAX_DRAWABLE_SIZE) {
        override fun sizeOf(key: String, drawable: Drawable): Int {
            val bitmapDrawable = drawable as BitmapDrawable
            return bitmapDrawable.bitmap.byteCount
        }
    }

    private fun getDrawableFromAssets(emotionItem: QQEmotionInfo, anim: Boolean = false): Drawable? {
        var dir = ""
        // For an unknown type, dir stays empty and the method returns null, so the caller moves on
        // to the resource lookup.
        val path = when (emotionItem.type) {
            0 -> {
                dir = QQEmotionLoader.EMOTION_ASSET_SYSFACE_STATIC_DIR
                getSysfaceFileName(emotionItem)
            }
            1 -> {
                dir = QQEmotionLoader.EMOTION_ASSET_EMOJI_DIR
                val localId = emotionItem.localId!!.toInt()
                getEmojiFileName(localId)
            }
            else -> {
                DebugUtil.throwOnDebug(TAG, IllegalArgumentException("unknown emotionType: ${emotionItem.type}"))
                ""
            }
        }

        return if (dir.isNotEmpty()) {
            // For example, a sysface with serverId 14 reads emotion/sysface/static/s14.png.
            AssetsUtil.getDrawable("$dir${File.separator}$path")
        } else {
            // 连底层dir都取不到，需要处理...
            null
        }
    }

    private fun getDrawableFromResource(emotionInfo: QQEmotionInfo): Drawable? {
        // localId must be a non-null numeric string, otherwise the !! or toInt throws out of this
        // method.
        val localId = emotionInfo.localId!!.toInt()
        when (emotionInfo.type) {
            0 -> {
                // This bound keeps the index inside the static sysface resource table.
                if (localId < QQEmotionLocalResource.VALID_SYS_EMOTCATION_COUNT) {
                    val resId = QQEmotionLocalResource.STATIC_SYS_EMOTCATION_RESOURCE[localId]
                    return AppCompatResources.getDrawable(application, resId)
                }
            }
            1 -> {
                if (localId < 247) {
                    // This relies on the emoji drawable ids being consecutive from __emoji_0, with
                    // localId 1 mapping to __emoji_0. For example, localId 5 gives __emoji_0 + 4.
                    return AppCompatResources.getDrawable(application, R.drawable.__emoji_0 + localId - 1)
                }
            }
            else -> {
                DebugUtil.throwOnDebug(TAG, IllegalArgumentException("unknown emotionType: ${emotionInfo.type}"))
            }
        }
        return null
    }

    fun getDrawable(emotionItem: QQEmotionInfo?, anim: Boolean = false): Drawable {
        val key = getEmotionKey(emotionItem?.type, emotionItem?.localId)
        // A null item skips the cache, finds no drawable and ends at the placeholder. A cache hit
        // returns a new drawable built from the constant state, so callers do not share one
        // instance's state. A freshly loaded drawable is returned as the same instance that was
        // stored.
        val cachedDrawable = if (null == emotionItem) null else drawableCache.get(key)?.constantState?.newDrawable()
        if (null == cachedDrawable) {
            val drawable = emotionItem?.run {
                getDrawableFromAssets(emotionItem, anim) ?: getDrawableFromResource(emotionItem)
            }
            return if (null == drawable) {
                DEFAULT_EMOTION_DRAWABLE
            } else {
                drawableCache.put(key, drawable)
                drawable
            }
        }
        return cachedDrawable
    }

    /**
     * Follows the same cache, asset, resource path as getDrawable, but for type 1 only. For
     * localId 12 the key is 1_12, which matches the key getDrawable builds for an item with type 1
     * and localId "12".
     */
    fun getEmojiDrawable(localId: Int): Drawable {
        val type = 1
        val key = getEmotionKey(type, localId)
        val cachedDrawable = drawableCache.get(key)?.constantState?.newDrawable()
        if (null == cachedDrawable) {
            val emotionItem = QQEmotionInfo().also {
                it.localId = "$localId"
                it.type = type
            }
            val drawable = getDrawableFromAssets(emotionItem) ?: getDrawableFromResource(emotionItem)
            if (null != drawable) {
                drawableCache.put(key, drawable)
            }
            return drawable ?: DEFAULT_EMOTION_DRAWABLE
        }
        return cachedDrawable
    }

    private fun getEmojiFileName(localId: Int): String {
        // The local id is zero-padded to three digits, so 7 becomes emoji_007.png.
        return "emoji_%03d.png".format(localId)
    }

    private fun getSysfaceFileName(emotionItem: QQEmotionInfo): String {
        return "s${emotionItem.serverId}.png"
    }

    private fun getEmotionKey(type: Any?, localId: Any?): String {
        return "${type}_$localId"
    }
}
