package com.tencent.videocut.base.edit.reaction

import com.tencent.videocut.model.StickerModel

/**
 * 修改文字贴纸的文字内容
 */
data class UpdateTextStickerAction(
    val stickerId: String,
    val replaceIndex: Int,
    val content: String,
    val type: StickerModel.Type
) : StickerAction
