/*
 * Holds one menu entry: an optional name and icon path, resource IDs marked as their defaults, an
 * optional action and a visibility value.
 */
package com.tencent.tav.publisher.compose.menu

import android.view.View

/**
 * Data-class equality compares every field, action included.
 */
data class MenuItemInfo(
    /**
     * 类型
     */
    val type: MenuItemType,
    /**
     * 名称
     */
    val name: String? = null,
    /**
     * 图标,图片路径
     */
    val iconUrl: String? = null,
    /**
     * 名称默认值
     */
    val nameDefault: Int,
    /**
     * 图标默认值
     */
    val iconDefault: Int,
    /**
     * 菜单动作
     */
    val action: MenuAction? = null,
    /**
     * 菜单显示状态
     */
    val visibility: Int = View.VISIBLE
)
