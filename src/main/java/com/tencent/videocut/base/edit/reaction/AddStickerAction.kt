/*
 * Action carrying a whole sticker model to be added.
 */
package com.tencent.videocut.base.edit.reaction

import com.tencent.videocut.model.StickerModel

data class AddStickerAction(val stickerModel: StickerModel) : StickerAction
