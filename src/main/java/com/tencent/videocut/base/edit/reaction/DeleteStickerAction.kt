/*
 * Action naming the sticker to delete only by its string id.
 */
package com.tencent.videocut.base.edit.reaction

data class DeleteStickerAction(val stickerId: String) : StickerAction
