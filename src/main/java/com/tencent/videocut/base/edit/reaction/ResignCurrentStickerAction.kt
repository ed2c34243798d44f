package com.tencent.videocut.base.edit.reaction

/**
 * 取消当前选中的贴纸
 */
data class ResignCurrentStickerAction(val id: String?) : StickerAction
