/*
 * Rewrites the text items of the active sticker in a ComposeState, one group of style properties
 * per method: background color and alpha, text color, faux bold and italic, and stroke. Each
 * method copies every text item with the new values and copies the sticker with that list. It then
 * publishes the sticker as a fresh StickerState, so observers of stickerState get a new value
 * rather than an in-place edit.
 */
package com.tencent.tav.publisher.compose.viewmodel

import androidx.lifecycle.ViewModel
import com.tencent.tav.publisher.compose.ComposeState
import com.tencent.tav.publisher.compose.StickerState

// 负责处理文字字体 -> 字体样式 的业务逻辑
class TextStickerFontStyleViewModel(
    val composeState: ComposeState,
) : ViewModel() {

    // 更新背景色
    fun updateTextBackground(
        color: String,
        alpha: Int,
    ) {
        // When activeSticker is null, the elvis return ends the method before anything is
        // published.
        val sticker = composeState.activeSticker
        val textItems = sticker?.textItems?.map {
            it.copy(backgroundColor = color, backgroundAlpha = alpha)
        } ?: return

        composeState.stickerState.value = StickerState(
            stickerModel = sticker.copy(
                textItems = textItems,
            )
        )
    }

    // 更新文字颜色
    fun updateTextColor(color: String) {
        val sticker = composeState.activeSticker
        val textItems = sticker?.textItems?.map {
            it.copy(textColor = color)
        } ?:return

        // 更新 composeState
        composeState.stickerState.value = StickerState(
            stickerModel = sticker.copy(
                textItems = textItems
            )
        )
    }

    // 更新字体的粗细 和 斜体样式
    fun updateTextFontStyle(
        italic: Boolean = false,
        bold: Boolean = false
    ) {
        val sticker = composeState.activeSticker
        val textItems = sticker?.textItems?.map {
            // Both flags default to false, so a call that names only one of them clears the other.
            it.copy(fauxBold = bold, fauxItalic = italic)
        }?:return

        composeState.stickerState.value = StickerState(
            stickerModel = sticker.copy(
                textItems = textItems
            )
        )
    }

    // 更新描边颜色
    fun updateTextStroke(
        color: String,
        stokeWidth: Float
    ) {
        val sticker = composeState.activeSticker
        val textItems = sticker?.textItems?.map {
            // The stroke width is passed through unchanged, with no range check.
            it.copy(applyStroke = color.isNotEmpty(), strokeColor = color, strokeWidth = stokeWidth)
        }?:return

        composeState.stickerState.value = StickerState(
            stickerModel = sticker.copy(
                textItems = textItems
            )
        )
    }
}
