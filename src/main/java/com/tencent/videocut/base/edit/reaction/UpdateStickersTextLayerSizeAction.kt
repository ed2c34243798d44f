package com.tencent.videocut.base.edit.reaction

import com.tencent.videocut.model.Size

/**
 * 更新所有stickerModel的文字图层尺寸
 */
data class UpdateStickersTextLayerSizeAction(val stickers: Map<String, List<Size>>) : StickerAction
