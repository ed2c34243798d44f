package com.tencent.videocut.utils

/**
 * Text length that tells Chinese from other characters: a Chinese character counts one, any other
 * half of one (rounded up).
 */
object TextCntUtils {
    private fun isChinese(c: Char): Boolean = Character.UnicodeScript.of(c.code) == Character.UnicodeScript.HAN

    private fun halfUnits(text: CharSequence): Int = text.sumOf { if (isChinese(it)) 2 else 1 }

    @JvmStatic
    fun getTextCnt(text: String): Int = (halfUnits(text) + 1) / 2

    /**
     * The longest start of the text whose count is at most maxLen.
     */
    @JvmStatic
    fun getTextByMaxLen(text: String, maxLen: Int): String {
        var units = 0
        text.forEachIndexed { index, c ->
            units += if (isChinese(c)) 2 else 1
            if (units > maxLen * 2) return text.substring(0, index)
        }
        return text
    }
}
