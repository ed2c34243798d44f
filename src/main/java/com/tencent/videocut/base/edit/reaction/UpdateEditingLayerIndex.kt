/*
 * Sticker action that carries an editing layer index as a plain, unvalidated Int.
 */
package com.tencent.videocut.base.edit.reaction

data class UpdateEditingLayerIndex(
    val editingLayerIndex: Int
) : StickerAction
