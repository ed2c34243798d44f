/*
 * Holds the view type constant that EditLoadingListItemHolderFactory maps to the font loading
 * placeholder.
 */
package com.tencent.videocut.base.edit.common

object EditLoadingItemViewType {
    const val TEXT_FONT_LOADING_LAYOUT = 0x1000
}
