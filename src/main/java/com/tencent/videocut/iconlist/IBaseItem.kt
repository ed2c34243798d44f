/*
 * Contract for items that store a nullable data value and return it.
 */
package com.tencent.videocut.iconlist

/**
 * 用于icon item中获取数据，需要通过setData把数据设置进去。
 */
interface IBaseItem<T> {
    fun setData(data:T?)
    fun getData() : T?
}
