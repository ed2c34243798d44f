/*
 * Maps MediaStore projection column names to their positions in the projection list, so cursor
 * rows can be read by fixed index rather than by name. parseFromCursorProjections looks up each
 * known column once and packs the positions into this data class. Any column missing from the list
 * stays -1, the same as the constructor defaults.
 */
package com.tencent.videocut.picker.data

import android.provider.MediaStore
import java.util.ArrayList

/**
 * A value of -1 in any field means that column was not in the projection, so callers must check
 * before reading it from a cursor.
 */
data class CursorIndexWrapper(
    val columnIdIndex: Int = -1,
    val columnNameIndex: Int = -1,
    val columnCountIndex: Int = -1,
    val widthIndex: Int = -1,
    val heightIndex: Int = -1,
    val dataIndex: Int = -1,
    val mimeTypeIndex: Int = -1,
    val durationIndex: Int = -1,
    val displayNameIndex: Int = -1,
    val modifiedDateIndex: Int = -1,
) {
    companion object {
        /**
         * Worked example: ["bucket_id", "bucket_display_name", "count"] gives columnIdIndex 0,
         * columnNameIndex 1 and columnCountIndex 2, with every other index -1. The count column is
         * matched by substring, not exact name.
         */
        fun parseFromCursorProjections(projections: ArrayList<String>): CursorIndexWrapper {
            // 找到第一个包含 count 的基准列
            val indexCount = projections.indexOfFirst { it.contains("count") }
            // mimeType 列
            val indexMimeType = projections.indexOf(MediaStore.Files.FileColumns.MIME_TYPE)
            // data 列
            val indexData = projections.indexOf(MediaStore.Files.FileColumns.DATA)
            // displayName 列
            val indexDisplayName = projections.indexOf(MediaStore.Files.FileColumns.DISPLAY_NAME)
            // width 列
            val indexWidth = projections.indexOf(MediaStore.Files.FileColumns.WIDTH)
            // height 列
            val indexHeight = projections.indexOf(MediaStore.Files.FileColumns.HEIGHT)
            // indexOf returns -1 when DATE_MODIFIED is absent, and the other exact-name lookups
            // behave the same way.
            val indexModifiedDate = projections.indexOf(MediaStore.Files.FileColumns.DATE_MODIFIED)
            // duration 列
            val indexDuration = projections.indexOf(MediaStore.Files.FileColumns.DURATION)
            // bucket_id
            val indexId = projections.indexOf(MediaStore.Files.FileColumns.BUCKET_ID)
            // Pairs with BUCKET_ID above as the bucket's display name column.
            val indexName = projections.indexOf(MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME)
            return CursorIndexWrapper(
                columnIdIndex = indexId,
                columnNameIndex = indexName,
                columnCountIndex = indexCount,
                widthIndex = indexWidth,
                heightIndex = indexHeight,
                dataIndex = indexData,
                mimeTypeIndex = indexMimeType,
                durationIndex = indexDuration,
                displayNameIndex = indexDisplayName,
                modifiedDateIndex = indexModifiedDate,
            )
        }
    }

    override fun toString(): String {
        return "columnIdIndex: $columnIdIndex, columnNameIndex: $columnNameIndex, columnCountIndex: $columnCountIndex," +
            "dataIndex: $dataIndex, mimeTypeIndex: $mimeTypeIndex, durationIndex: $durationIndex, " +
            "displayNameIndex: $displayNameIndex, modifiedDataIndex: $modifiedDateIndex"
    }
}
