package com.tencent.kandian.biz.publisher.topicSdkImpl

import android.graphics.drawable.Drawable
import com.tencent.kandian.biz.emotion.repo.qq.QQEmotionCacheManager
import com.tencent.tkd.topicsdk.interfaces.IEmoJiEmotion

/**
 * The publisher's emoji: the app's QQ system faces, shown as "[desc]" and sent as their text form
 * (0x14 and the face's index). A face is addressed by its local id.
 */
class EmoJiEmotionImpl : IEmoJiEmotion {

    private val faces
        get() = QQEmotionCacheManager.sysfaceCache.emotionInfoList.filter { !it.isHide && !it.localId.isNullOrEmpty() }

    /** Show name ("[微笑]") to the face's text form, as the publish request encodes it. */
    val emotionMap: Map<String, String>
        get() = faces.associate { showName(it.desc) to it.toTextString() }

    override fun getEmoJiResourceArray(): IntArray = faces.map { it.localId!!.toInt() }.toIntArray()

    override fun getEmoJiShowNameArray(): Array<String> = faces.map { showName(it.desc) }.toTypedArray()

    override fun getEmoJiDrawable(pos: Int): Drawable? =
        QQEmotionCacheManager.sysfaceCache.emotionInfoMap[pos]?.getDrawable()

    /** The face's drawable by its show name, or null when no face has that name. */
    fun getDrawableByShowName(text: String): Drawable? = faces.firstOrNull { showName(it.desc) == text }?.getDrawable()

    companion object {
        /** "/微笑" or "微笑" gives "[微笑]". */
        fun showName(desc: String?): String = "[" + (desc ?: "").removePrefix("/") + "]"
    }
}
