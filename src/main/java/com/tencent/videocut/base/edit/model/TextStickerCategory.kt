/*
 * Holds a text sticker style category's id and name, compared by value.
 */
package com.tencent.videocut.base.edit.model

data class TextStickerCategory(
    val categoryId: TextStickerCategoryId,
    val categoryName: String
)
