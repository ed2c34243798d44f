package com.tencent.videocut.base.edit.reaction

import com.tencent.videocut.model.Size

/**
 * 更新某个stickerModel的文字图层尺寸
 */
data class UpdateSingleStickerTextLayerSizeAction(val sizeList: List<Size>, val stickerId: String) : StickerAction
