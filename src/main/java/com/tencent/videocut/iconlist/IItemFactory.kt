/*
 * Factory contract that builds an item of type T from a Context.
 */
package com.tencent.videocut.iconlist

import android.content.Context

/**
 * 创建item的工厂，避免每个item需要重复编写创建代码
 */
interface IItemFactory<T : IBaseItem<*>> {
    fun createItem(ctx: Context): T
}
