package com.tencent.videocut.utils

/**
 * Colour values as the editor's models keep them.
 */
object ColorUtils {
    /**
     * An ARGB colour as "#AARRGGBB".
     */
    @JvmStatic
    fun parseColorToStr(color: Int): String = String.format("#%08X", color)
}
