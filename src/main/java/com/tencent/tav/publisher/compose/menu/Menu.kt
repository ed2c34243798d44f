/*
 * Builds the fixed, ordered list of publisher menu entries. Each entry pairs a MenuItemType with
 * string and drawable resource IDs and an OpenBottomDetailAction naming a Fragment class. Entries
 * set only nameDefault and iconDefault, so name and iconUrl stay null and visibility stays
 * View.VISIBLE.
 */
package com.tencent.tav.publisher.compose.menu

import com.tencent.tav.publisher.compose.cut.CutFragment
import com.tencent.tav.publisher.compose.filter.FilterPanelFragment
import com.tencent.tav.publisher.compose.sticker.StickerFragment
import com.tencent.tav.publisher.compose.text.TextStickerFragment
import com.tencent.tavcut.app.R

/**
 * Four entries in EDIT, TEXT, STICKERS, FILTER order; AUDIO has none. Each action's default
 * argument gives it its own new empty Bundle.
 */
val publisherMenuList: List<MenuItemInfo> = listOf(
    MenuItemInfo(
        type = MenuItemType.EDIT,
        nameDefault = R.string.menu_default_text_cut,
        iconDefault = R.drawable.compose_menu_cut_icon,
        action = OpenBottomDetailAction(CutFragment::class.java)
    ),
    MenuItemInfo(
        type = MenuItemType.TEXT,
        nameDefault = R.string.menu_text_sticker,
        iconDefault = R.drawable.compose_menu_text_icon,
        action = OpenBottomDetailAction(TextStickerFragment::class.java)
    ),
    MenuItemInfo(
        type = MenuItemType.STICKERS,
        nameDefault = R.string.menu_default_text_sticker,
        iconDefault = R.drawable.compose_menu_sticker_icon,
        action = OpenBottomDetailAction(StickerFragment::class.java)
    ),
    MenuItemInfo(
        type = MenuItemType.FILTER,
        nameDefault = R.string.menu_default_text_filter,
        iconDefault = R.drawable.compose_menu_filter_icon,
        action = OpenBottomDetailAction(FilterPanelFragment::class.java)
    )
)
