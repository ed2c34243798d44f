/*
 * Declares collect(), which each collector here implements to build one value of type T, along
 * with the shared EMPTY constant.
 */
package com.tencent.videocut.base.network.transfer.collector

const val EMPTY = ""

/**
 * 采集器
 */
interface ICollector<T> {
    fun collect(): T
}
