package com.tencent.videocut.base.edit.stickeredit

import java.util.concurrent.atomic.AtomicInteger

/**
 * Layer indexes of the editor's stickers: each new common sticker gets the next index, so it lies above
 * the ones added before it.
 */
object StickerLayerIndexManager {
    private const val COMMON_STICKER_BASE_INDEX = 0

    private val commonStickerIndex = AtomicInteger(COMMON_STICKER_BASE_INDEX)

    @JvmStatic
    fun getCommonStickerLayerIndex(): Int = commonStickerIndex.incrementAndGet()
}
