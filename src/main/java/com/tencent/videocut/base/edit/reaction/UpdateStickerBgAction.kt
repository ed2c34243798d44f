package com.tencent.videocut.base.edit.reaction

/**
 * 修改贴纸背景图
 */
data class UpdateStickerBgAction(val stickerId: String, val path: String) : StickerAction
