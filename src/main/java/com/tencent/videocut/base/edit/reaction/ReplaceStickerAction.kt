package com.tencent.videocut.base.edit.reaction

import com.tencent.videocut.model.StickerModel

/**
 * 替换贴纸
 */
data class ReplaceStickerAction(val stickers: Map<String, StickerModel>) : StickerAction
