/*
 * Room row for a category keyed by id, parentId and parentSubId together, so one id may recur
 * under other parents; hasNew defaults to 0 in schema.
 */
package com.tencent.videocut.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
    tableName = "category",
    primaryKeys = ["id", "parentId", "parentSubId"]
)
data class CategoryEntity(
    val id: String,
    val parentId: String,
    val parentSubId: String,
    val name: String,
    val priority: Int,
    val extra: Map<@JvmSuppressWildcards Int, String>,
    @ColumnInfo(defaultValue = "0")
    var hasNew: Int
)
