/*
 * Action carrying one flag, applyAll, for the AI caption state.
 */
package com.tencent.videocut.base.edit.reaction

data class ChangeAICaptionStateAction(val applyAll: Boolean) : StickerAction
