/*
 * Kinds of menu entry; declaration order fixes each ordinal value.
 */
package com.tencent.tav.publisher.compose.menu

enum class MenuItemType {
    EDIT,
    AUDIO,
    TEXT,
    STICKERS,
    FILTER,
}
