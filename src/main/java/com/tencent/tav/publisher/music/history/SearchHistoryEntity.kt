/*
 * One history row, keyed by searchKey, so re-inserting a key overwrites its row.
 */
package com.tencent.tav.publisher.music.history

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "history")
data class SearchHistoryEntity(
    @PrimaryKey val searchKey: String,
    val searchTimeMs: Long, // 搜索时间
    val searchResultCount: Int, // 搜索结果数量
    val success: Boolean //是否搜索成功
)
