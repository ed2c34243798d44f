/*
 * Six text sticker style categories; values() returns them in the declared order.
 */
package com.tencent.videocut.base.edit.model

enum class TextStickerCategoryId {
    COLOR,
    STROKE_COLOR,
    BACKGROUND_COLOR,
    SHADOW,
    ARRANGEMENT,
    BOLD_ITALIC,
}
