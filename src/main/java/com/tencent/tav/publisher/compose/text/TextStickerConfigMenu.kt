/*
 * Builds two fixed, ordered menu tables for text sticker editing, each entry pairing a label
 * string resource with a fragment class and optional launch arguments.
 */
package com.tencent.tav.publisher.compose.text

import android.os.Bundle
import androidx.core.os.bundleOf
import com.tencent.tavcut.app.R

/**
 * The first two entries share one fragment class and differ only in their "categoryId" string; the
 * last two pass no arguments.
 */
internal val textStickerMenuList = listOf(
    TextStickerMenuItem(
        defaultNameResId = R.string.text_sticker_zimu,
        fragment = TextStickerAddFragment::class.java,
        arguments = Bundle().apply {
            // This key is lowercase "categoryId", while the style list uses "CategoryId", so a
            // reader must match each case exactly.
            putString("categoryId", "kandian_textsticker_zimu")
        }
    ),
    TextStickerMenuItem(
        defaultNameResId = R.string.text_sticker_huazi,
        fragment = TextStickerAddFragment::class.java,
        arguments = Bundle().apply {
            putString("categoryId", "kandian_textsticker_huazi")
        }
    ),
    TextStickerMenuItem(
        defaultNameResId = R.string.text_sticker_font,
        fragment = TextStickerFontFragment::class.java,
    ),
    TextStickerMenuItem(
        defaultNameResId = R.string.text_sticker_font_style,
        fragment = TextStickerFontStyleFragment::class.java,
    )
)

/**
 * Three entries reuse one color fragment and are told apart only by the integer "CategoryId" 0, 1
 * or 2; the bold/italic entry gets 3.
 */
internal val textFontStyleMenuList = listOf(
    TextStickerMenuItem(
        defaultNameResId = R.string.text_sticker_font_style_color,
        fragment = TextStickerColorFragment::class.java,
        arguments = bundleOf("CategoryId" to 0)
    ),
    TextStickerMenuItem(
        defaultNameResId = R.string.text_sticker_font_style_stroke,
        fragment = TextStickerColorFragment::class.java,
        arguments = bundleOf("CategoryId" to 1)
    ),
    TextStickerMenuItem(
        defaultNameResId = R.string.text_sticker_font_style_background_color,
        fragment = TextStickerColorFragment::class.java,
        arguments = bundleOf("CategoryId" to 2)
    ),
    TextStickerMenuItem(
        defaultNameResId = R.string.text_sticker_font_style_bold_italic,
        fragment = TextStickerBoldItalicFragment::class.java,
        arguments = bundleOf("CategoryId" to 3)
    )
)
