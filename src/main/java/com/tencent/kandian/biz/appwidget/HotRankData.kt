/*
 * Immutable value for one ranked entry: rank, title, url, rowkey and iconUrl.
 */
package com.tencent.kandian.biz.appwidget

/**
 * As a data class, equality, hashCode and copy() use all five constructor fields.
 */
data class HotRankData(
    val rank: Int,
    val title: String,
    val url: String,
    val rowkey: String,
    val iconUrl: String
)
