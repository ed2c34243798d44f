package com.tencent.videocut.base.edit.textsticker

import java.io.File

/**
 * Font files of downloaded font materials.
 */
object FontUtils {
    private val FONT_EXTENSIONS = setOf("ttf", "otf", "ttc")

    /**
     * A font material unpacked into a folder gives the font file in it (the one named by the material's id
     * first); any other path is the font file itself.
     */
    @JvmStatic
    fun getFontPath(fontId: String, path: String): String {
        val dir = File(path)
        if (!dir.isDirectory) return path
        val fonts = dir.walkTopDown().filter { it.isFile && it.extension.lowercase() in FONT_EXTENSIONS }.toList()
        return (fonts.firstOrNull { it.nameWithoutExtension == fontId } ?: fonts.firstOrNull())?.path ?: path
    }
}
