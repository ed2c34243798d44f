/*
 * Holds one emotion entry read with kotlinx.serialization, where the SerialName annotations map
 * short JSON keys onto fields. Flag fields arrive as strings and count as true only when they
 * equal "1". Drawing is handed to QQEmotionDrawableLoader, and toTextString turns the entry back
 * into message text according to its type.
 */
package com.tencent.kandian.biz.emotion.repo.qq.data

import android.graphics.drawable.Drawable

import com.tencent.kandian.base.util.DebugUtil
import com.tencent.kandian.biz.emotion.repo.IEmotionInfo
import com.tencent.kandian.biz.emotion.repo.qq.loader.QQEmotionDrawableLoader
import com.tencent.kandian.biz.emotion.repo.qq.util.QQEmotionLocalResource

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class QQEmotionInfo : IEmotionInfo {
    var type: Int = 0

    @SerialName("QSid")
    var serverId: String? = null

    @SerialName("QDes")
    var desc: String? = null

    @SerialName("QCid")
    var emojiServerId: String? = null

    @SerialName("AQLid")
    var localId: String? = null

    @SerialName("QHide")
    private var hided: String? = null

    /**
     * isCMEmoji and isStatic have no SerialName, so they bind to JSON keys with their own names.
     */
    private var isCMEmoji: String? = null

    private var isStatic: String? = null

    @SerialName("EMCode")
    var emCode: String? = null

    @SerialName("AniStickerType")
    var aniStickerType: Int = 0

    @SerialName("AniStickerPackId")
    var aniStickerPackId: String? = null

    @SerialName("AniStickerId")
    var aniStickerId: String? = null

    fun isCMEmoji(): Boolean = "1" == isCMEmoji

    val isHide: Boolean
        get() = "1" == hided

    fun isStatic(): Boolean = "1" == isStatic

    override fun getDrawable(): Drawable = QQEmotionDrawableLoader.getDrawable(this)

    override fun toString(): String {
        return "QQEmotionInfo(type=$type, serverId=$serverId, desc=$desc, emojiServerId=$emojiServerId, localId=$localId, hided=$hided, isCMEmoji=$isCMEmoji, isStatic=$isStatic, emCode=$emCode, aniStickerType=$aniStickerType, aniStickerPackId=$aniStickerPackId, aniStickerId=$aniStickerId)"
    }

    fun toTextString(): String {
        // localId must be non-null and numeric, or the !! or toInt call throws.
        val emotionIndex = localId!!.toInt()
        val b: String = when (type) {
            TYPE_SYS_FACE -> String(charArrayOf('\u0014', emotionIndex.toChar()))
            // For an emoji, the index selects a code point, and toChars yields a surrogate pair
            // for values above 0xFFFF.
            TYPE_EMOJI -> if (emotionIndex >= 0 && emotionIndex < QQEmotionLocalResource.EMOJI_CODES.size) {
                String(Character.toChars(QQEmotionLocalResource.EMOJI_CODES[emotionIndex]))
            } else {
                // The error goes to DebugUtil.throwOnDebug; if that returns, the text is empty.
                DebugUtil.throwOnDebug(TAG, IllegalArgumentException("invaid sys emotcation index: $emotionIndex"))
                ""
            }
            else -> {
                DebugUtil.throwOnDebug(TAG, IllegalArgumentException("unknown emotionType: $type"))
                ""
            }
        }
        return b
    }

    companion object {
        private const val TAG = "QQEmotionInfo"
        const val TYPE_SYS_FACE = 0
        const val TYPE_EMOJI = 1
    }
}
