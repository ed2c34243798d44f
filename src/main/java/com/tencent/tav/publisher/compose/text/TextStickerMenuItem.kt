/*
 * Describes one style menu entry: its tab title resource, the fragment class for its page, and the
 * arguments given to that page.
 */
package com.tencent.tav.publisher.compose.text

import android.os.Bundle
import androidx.fragment.app.Fragment

data class TextStickerMenuItem(
    val name: String = "",
    val defaultNameResId: Int,
    val fragment: Class<out Fragment>,
    val arguments: Bundle = Bundle(),
)
