package com.tencent.videocut.base.edit.reaction

import com.tencent.videocut.model.StickerModel

/**
 * 修改文字贴纸的字体
 */
data class UpdateTextStickerFontAction(
    val stickers: Map<String, StickerModel>
) : StickerAction
