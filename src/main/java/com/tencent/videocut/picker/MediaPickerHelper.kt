/*
 * Turns MediaStore cursor rows into AlbumData and MediaData objects and wraps a few utility calls
 * used by the picker UI. getFormMediaDataFromCursor reads path, mime type, duration, name and
 * modified date through the column indexes held in a CursorIndexWrapper. It asks getValidMediaSize
 * for the dimensions, which come from cursor columns for type 0 and from the decoded file header
 * for any other type. The cursor must already be positioned on a row. checkMediaDataInRepository
 * runs its own query to test whether a path is still present in the media database.
 */
package com.tencent.videocut.picker

import android.content.ContentResolver
import android.database.Cursor
import android.graphics.BitmapFactory
import android.provider.MediaStore
import android.view.View
import com.tencent.videocut.picker.data.AlbumData
import com.tencent.videocut.picker.data.CursorIndexWrapper
import com.tencent.videocut.picker.fetcher.MediaDataFetcher
import com.tencent.videocut.utils.TimeUtils
import com.tencent.videocut.utils.VibrateUtils

object MediaPickerHelper {
    private const val ROTATION_90 = 90
    private const val ROTATION_270 = 270

    /**
     * 获取合法的媒体宽高信息
     */
    private fun getValidMediaSize(
        mediaType: Int,
        path: String,
        cursor: Cursor,
        columnIndexWrapper: CursorIndexWrapper
    ): Pair<Int, Int> {
        // Type 0 trusts the width and height columns stored in the cursor row.
        return if (mediaType == 0) {
            val width = cursor.getInt(columnIndexWrapper.widthIndex)
            val height = cursor.getInt(columnIndexWrapper.heightIndex)
            width to height
        } else {
            // With inJustDecodeBounds set, decodeFile only reads the header into outWidth and
            // outHeight and allocates no pixels, so its null return is ignored.
            val options = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }
            // The orientation column index is looked up by name here, not taken from the wrapper.
            val orientation = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.ORIENTATION))
            BitmapFactory.decodeFile(path, options)
            val width: Int
            val height: Int
            // 旋转90或270度时宽高互换
            if (orientation == ROTATION_90 || orientation == ROTATION_270) {
                width = options.outHeight
                height = options.outWidth
            } else {
                width = options.outWidth
                height = options.outHeight
            }

            width to height
        }
    }

    // 检查本地相册DB中是否存在这个文件
    fun checkMediaDataInRepository(mediaPath: String, mediaType: Int, contentResolver: ContentResolver): Boolean {
        // Type 1 queries IMAGE_URI; every other type queries VIDEO_URI.
        val uri = if (mediaType == 1) MediaDataFetcher.IMAGE_URI else MediaDataFetcher.VIDEO_URI
        val cursor = contentResolver.query(
            uri,
            arrayOf(MediaStore.MediaColumns.DATA),
            "${MediaStore.MediaColumns.DATA}=?",
            arrayOf(mediaPath),
            "${MediaStore.MediaColumns.DATE_MODIFIED} desc"
        )
        // use closes the cursor; any matching row means the path exists, and a null cursor falls
        // through to false.
        cursor?.use {
            return it.count != 0
        }
        return false
    }

    fun formatTime(duration: Long): String {
        return TimeUtils.formatDuration(duration)
    }

    fun getFormAlbumDataFromCursor(cursor: Cursor, columnIndexWrapper: CursorIndexWrapper): AlbumData {
        with(columnIndexWrapper) {
            return AlbumData(
                albumID = cursor.getString(columnIdIndex),
                coverPath = cursor.getString(dataIndex),
                displayName = cursor.getString(columnNameIndex) ?: "\u624b\u673a\u5b58\u50a8",
                mediaCount = cursor.getLong(columnCountIndex)
            )
        }
    }

    /**
     * 根据cursor来生成一个MediaData数据结构
     */
    fun getFormMediaDataFromCursor(
        mediaType: Int,
        cursor: Cursor,
        columnIndexWrapper: CursorIndexWrapper
    ): MediaData {
        val filePath = cursor.getString(columnIndexWrapper.dataIndex)
        val (width, height) = getValidMediaSize(mediaType, filePath, cursor, columnIndexWrapper)
        val mimeType = cursor.getString(columnIndexWrapper.mimeTypeIndex)
        // Type 1 has no duration; other types store the millisecond column after TimeUtils.msToUs
        // conversion.
        val duration = if (mediaType == 1) {
            0L
        } else {
            TimeUtils.msToUs(cursor.getLong(columnIndexWrapper.durationIndex))
        }
        val displayName = cursor.getString(columnIndexWrapper.displayNameIndex)
        val dateModified = cursor.getLong(columnIndexWrapper.modifiedDateIndex)
        val mediaData = MediaData(
            type = mediaType,
            mimeType = mimeType,
            width = width,
            height = height,
            duration = duration,
            mediaPath = filePath,
            fileName = displayName,
            lastModifyTime = dateModified
        )
        return mediaData
    }

    fun makeVibration(view: View) {
        VibrateUtils.performHapticFeedback(view)
    }
}
