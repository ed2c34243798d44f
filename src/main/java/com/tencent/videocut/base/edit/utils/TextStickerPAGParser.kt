/*
 * Turns a text template location into a sticker model. A directory is resolved to its main.pag
 * file, the PAG file is parsed by TavCut, and the result becomes a StickerModel on the common
 * sticker layer index, carrying the optional StickerConfig.
 */
package com.tencent.videocut.base.edit.utils

import com.tencent.tavcut.TavCut
import com.tencent.videocut.base.edit.extension.generateStickerModel
import com.tencent.videocut.base.edit.stickeredit.StickerLayerIndexManager
import com.tencent.videocut.model.StickerModel
import com.tencent.videocut.render.model.StickerConfig
import com.tencent.videocut.utils.FileUtils
import java.io.File

object TextStickerPAGParser {

    /**
     * 将传入的文字模板目录转换为PAG文件的路径
     */
    fun getTextTemplatePAGFilePath(directory: String): String {
        // For example, a directory "templates/t1" becomes "templates/t1/main.pag" where the
        // separator is "/"; a path that is not a directory comes back unchanged.
        return if (FileUtils.isDirectory(directory)) {
            directory + File.separator + "main.pag"
        } else {
            directory
        }
    }

    /**
     *  生成 text model，i.e. 对于文字模板类型，其中会携带 [StickerConfig] 数据
     */
    fun parsePAGtoStickerModel(pagFilePath: String, config: StickerConfig? = null): StickerModel? {
        val pagFile = getTextTemplatePAGFilePath(pagFilePath)
        // If the parse yields null, the whole call returns null instead of a model.
        return pagFile.let { TavCut.parsePAGFile(it) }?.run {
            generateStickerModel(StickerLayerIndexManager.getCommonStickerLayerIndex(), config)
        }
    }
}
