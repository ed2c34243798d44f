/*
 * Action recording whether the sticker panel is opened or closed.
 */
package com.tencent.videocut.base.edit.reaction

data class ChangeStickerPanelStatusAction(val opened: Boolean) : StickerAction
