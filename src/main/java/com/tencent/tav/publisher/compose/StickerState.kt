/*
 * Holds the sticker being edited plus two deletion flags, both false by default.
 */
package com.tencent.tav.publisher.compose

import com.tencent.videocut.model.StickerModel

data class StickerState (
    // 是否删除gird包含的所有数据
    val isDeleteAllImageSticker: Boolean = false,
    // 是否删除StateModel
    val isDelete: Boolean = false,
    // 当前被编辑的数据
    val stickerModel: StickerModel = StickerModel()
)
