/*
 * Action carrying a full sticker model for text sticker initialization.
 */
package com.tencent.videocut.base.edit.reaction

import com.tencent.videocut.model.StickerModel

data class InitTextStickerAction(val stickerModel: StickerModel) : StickerAction
