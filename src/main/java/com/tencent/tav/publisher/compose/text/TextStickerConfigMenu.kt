package com.tencent.tav.publisher.compose.text

import android.os.Bundle
import androidx.core.os.bundleOf
import com.tencent.tavcut.app.R

/**
 * Both add tabs use TextStickerAddFragment and differ only in the "categoryId" string passed to
 * it.
 */
internal val textStickerMenuList = listOf(
    TextStickerMenuItem(
        title = R.string.text_sticker_zimu,
        cls = TextStickerAddFragment::class.java,
        args = Bundle().apply {
            putString("categoryId", "kandian_textsticker_zimu")
        }
    ),
    TextStickerMenuItem(
        title = R.string.text_sticker_huazi,
        cls = TextStickerAddFragment::class.java,
        args = Bundle().apply {
            putString("categoryId", "kandian_textsticker_huazi")
        }
    ),
    TextStickerMenuItem(
        title = R.string.text_sticker_font,
        cls = TextStickerFontFragment::class.java,
    ),
    TextStickerMenuItem(
        title = R.string.text_sticker_font_style,
        cls = TextStickerFontStyleFragment::class.java,
    )
)

/**
 * The first three entries map to TextStickerColorFragment categories 0, 1 and 2. The key must stay
 * "CategoryId", which differs in case from "categoryId" above.
 */
internal val textFontStyleMenuList = listOf(
    TextStickerMenuItem(
        title = R.string.text_sticker_font_style_color,
        cls = TextStickerColorFragment::class.java,
        args = bundleOf("CategoryId" to 0)
    ),
    TextStickerMenuItem(
        title = R.string.text_sticker_font_style_stroke,
        cls = TextStickerColorFragment::class.java,
        args = bundleOf("CategoryId" to 1)
    ),
    TextStickerMenuItem(
        title = R.string.text_sticker_font_style_background_color,
        cls = TextStickerColorFragment::class.java,
        args = bundleOf("CategoryId" to 2)
    ),
    TextStickerMenuItem(
        title = R.string.text_sticker_font_style_bold_italic,
        cls = TextStickerBoldItalicFragment::class.java,
        args = bundleOf("CategoryId" to 3)
    )
)
