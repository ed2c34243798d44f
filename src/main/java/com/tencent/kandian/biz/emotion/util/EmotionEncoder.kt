package com.tencent.kandian.biz.emotion.util

import com.tencent.kandian.biz.emotion.repo.qq.QQEmotionCacheManager

/**
 * Turns the QQ system faces of an input text (the mark 0x14 followed by the face's local id as one char) into their
 * text symbols, so the text can be sent; a face without a symbol is dropped, other text stays as it is.
 */
object EmotionEncoder {
    private const val SYS_FACE_MARK = '\u0014'

    fun encodeQQEmotion(text: String): String {
        val out = StringBuilder(text.length)
        var i = 0
        while (i < text.length) {
            val c = text[i]
            if (c == SYS_FACE_MARK && i + 1 < text.length) {
                out.append(QQEmotionCacheManager.getSysfaceDesc(text[i + 1].code))
                i += 2
            } else {
                out.append(c)
                i++
            }
        }
        return out.toString()
    }
}
