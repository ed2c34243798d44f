/*
 * Queries the device media store for one album's images, videos or both, and hands the rows to a
 * listener in batches of 60, newest modification date first. updateAlbum cancels the running jobs
 * and starts one coroutine on workScope, picking an image-only, video-only or merged fetch from
 * config.selectType. The query helpers must agree: the selection has one mime_type placeholder per
 * supported type, then an optional bucket placeholder, and the args list fills them in that order.
 * The merged fetch walks an image cursor and a video cursor side by side, always taking the row
 * with the later DATE_MODIFIED. Each fetch ends by reporting its first-batch and total durations.
 */
package com.tencent.videocut.picker.fetcher

import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import com.tencent.logger.Logger
import com.tencent.logger.report.Reporter
import com.tencent.videocut.picker.MediaData
import com.tencent.videocut.picker.MediaPickerHelper
import com.tencent.videocut.picker.PickersConfig
import com.tencent.videocut.picker.interfaces.IMediaFetcherListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.coroutines.coroutineContext

/**
 * 加载媒体数据
 */
class MediaDataFetcher(
    private val workScope: CoroutineScope,
    private val contentResolver: ContentResolver?,
    private val config: PickersConfig
) {

    companion object {
        /**
         * Marks firstDuration as not yet measured; it is reported as -1 when no full batch of 60
         * was ever delivered.
         */
        private const val INVALID_TIME = -1L
        private const val TAG = "MediaDataFetcher"
        private const val SELECTION_BUCKET = "bucket_id=?"
        private const val SELECTION_MIME_TYPE = "mime_type=?"
        private const val SELECTION_AND = " and "
        private const val SELECTION_OR = " or "

        private const val OPEN_PARENTHESIS = "("
        private const val CLOSE_PARENTHESIS = ")"

        private const val MEDIA_LOADING_EVENT_CODE = "kd_media_loading_duration"

        val IMAGE_URI: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI // 图片
        val VIDEO_URI: Uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI // 视频
        val ALL_MEDIA_URI: Uri = MediaStore.Files.getContentUri("external")// 全部

        val IMAGE_SUPPORT_MIME_TYPE: List<String> =
            listOf("image/jpeg", "image/jpg", "image/bmp", "image/png", "image/gif")
        val VIDEO_SUPPORT_MIME_TYPE: List<String> =
            listOf("video/mp4", "video/quicktime")

        //日期降序
        const val DESC: String = MediaStore.Files.FileColumns.DATE_MODIFIED + " desc"

        const val SELECTION_MEDIA_PATH = "${MediaStore.Files.FileColumns.DATA}=?"

        /**
         * Example: mimeSize 2 with extraSelection "bucket_id=?" gives "(mime_type=? or
         * mime_type=?) and bucket_id=?". The parentheses make the and apply to the whole or group.
         * With a null extraSelection only the or chain is returned.
         */
        fun getMimeTypeSelection(mimeSize: Int, extraSelection: String?): String {
            val selectionBuilder = StringBuilder()
            if (extraSelection != null) {
                selectionBuilder.append(OPEN_PARENTHESIS)
            }
            selectionBuilder.append(
                (0 until mimeSize)
                    .map { SELECTION_MIME_TYPE }
                    .joinToString(SELECTION_OR)
            )
            if (extraSelection != null) {
                selectionBuilder.append(CLOSE_PARENTHESIS)
            }
            if (extraSelection != null) {
                selectionBuilder.append(SELECTION_AND)
                selectionBuilder.append(extraSelection)
            }
            return selectionBuilder.toString()
        }

    }

    /**
     * Set to null by clean, after which any batches from a job still running are dropped.
     */
    private var mediaLoaderListener: IMediaFetcherListener? = null

    // 当前进行的任务
    private val jobList = mutableListOf<Job>()

    // 取消协程
    fun clean() {
        // Cancelling only stops a fetch loop at its next isActive check.
        jobList.forEach { it.cancel() }
        jobList.clear()
        mediaLoaderListener = null
    }

    // 设置回调
    fun setListener(listener: IMediaFetcherListener) {
        this.mediaLoaderListener = listener
    }

    // 选择相册
    fun updateAlbum(id: String) {
        // Stops the previous album's fetch so its batches are not mixed into the new album's.
        jobList.forEach { it.cancel() }
        jobList.clear()
        // The codes are mapped here: selectType 1 becomes fetch type 1 (images), selectType 2
        // becomes fetch type 0 (videos).
        when (config.selectType) {
            1 -> {//只加载图片
                jobList.add(workScope.launch { fetchMedia(id, 1) })
            }

            2 -> {//只加载视频
                jobList.add(workScope.launch { fetchMedia(id, 0) })
            }

            else -> {
                //其他，同时加载图片和视频
                jobList.add(workScope.launch { fetchAllMedia(id) })
            }
        }
    }

    /**
     * 加载所有类型的Media数据
     */
    private suspend fun fetchAllMedia(albumID: String) {
        val startTime = System.currentTimeMillis()
        var firstDuration = INVALID_TIME

        //图片数据
        val imageCursor: Cursor? = getFetchAllMediasCursor(albumID, 1)
        // On an empty cursor moveToFirst leaves it after the last row, so getLatestMediaCursor
        // treats it as exhausted.
        imageCursor?.moveToFirst()
        //视频数据
        val videoCursor: Cursor? = getFetchAllMediasCursor(albumID, 0)
        videoCursor?.moveToFirst()

        // If either query returns null, the fetch reports an empty list even when the other cursor
        // has rows.
        if (imageCursor == null || videoCursor == null || (imageCursor.count + videoCursor.count == 0)) {
            imageCursor?.close()
            videoCursor?.close()
            mediaLoaderListener?.onMoreMediaDataFetched(emptyList(), -1)
            return
        }

        val mediaDatas = ArrayList<MediaData>()
        var mediaCursor: Cursor? = getLatestMediaCursor(imageCursor, videoCursor)
        // Separate wrappers are built because the image projection ends with ORIENTATION and the
        // video projection ends with DURATION.
        val imageCursorIndexWrapper =
            com.tencent.videocut.picker.data.CursorIndexWrapper.parseFromCursorProjections(
                getCursorProjections(1)
            )
        val videoCursorIndexWrapper =
            com.tencent.videocut.picker.data.CursorIndexWrapper.parseFromCursorProjections(
                getCursorProjections(0)
            )
        if (mediaCursor != null) {
            Logger.d(TAG, "fetchMedia | cursorIndexWrapper: $videoCursorIndexWrapper")
        }
        var count = 0
        while (mediaCursor != null && coroutineContext.isActive) {
            // The video wrapper's index is used for rows from both cursors. This relies on
            // MIME_TYPE being listed first in both projections.
            val mimeType =
                mediaCursor.getString(videoCursorIndexWrapper.mimeTypeIndex)

            // The image cursor only returns image MIME types, so its rows take this branch and
            // video rows take the other.
            val mediaData = if (mimeType in IMAGE_SUPPORT_MIME_TYPE) {
                MediaPickerHelper.getFormMediaDataFromCursor(
                    1,
                    mediaCursor,
                    imageCursorIndexWrapper
                )
            } else {
                MediaPickerHelper.getFormMediaDataFromCursor(
                    0,
                    mediaCursor,
                    videoCursorIndexWrapper
                )
            }

            // Moving the chosen cursor forward is what lets the next getLatestMediaCursor call
            // reach a new row.
            mediaCursor.moveToNext()
            mediaDatas.add(mediaData)

            count++

            if (count % 60 == 0) {
                mediaLoaderListener?.onMoreMediaDataFetched(mediaDatas, -1)
                mediaDatas.clear()

                // 记录首批数据的加载耗时
                if (firstDuration == INVALID_TIME) {
                    firstDuration = System.currentTimeMillis() - startTime
                }
            }

            // Returns null once both cursors are past their last rows, which ends the loop.
            mediaCursor = getLatestMediaCursor(imageCursor, videoCursor)
        }

        // Reached after a normal finish and after a cancelled loop alike.
        imageCursor.close()
        videoCursor.close()

        // Sends the remainder. Example: 130 rows go out as 60, 60, then 10 here. Nothing is sent
        // if the job was cancelled.
        if (mediaDatas.isNotEmpty() && coroutineContext.isActive) {
            mediaLoaderListener?.onMoreMediaDataFetched(mediaDatas, -1)
        }

        val totalDuration = System.currentTimeMillis() - startTime
        // -1 marks the merged image-and-video fetch in the report.
        reportMediaFetchPerformance(-1, firstDuration, totalDuration)
    }

    /**
     * 加载指定类型的Media数据: Image(1) 或者 Video(0)
     */
    private suspend fun fetchMedia(albumID: String, type: Int) {
        val startTime = System.currentTimeMillis()
        var firstDuration = INVALID_TIME
        val mediaDatas = ArrayList<MediaData>()
        val cursorIndexWrapper =
            com.tencent.videocut.picker.data.CursorIndexWrapper.parseFromCursorProjections(
                getCursorProjections(type)
            )
        // use closes the cursor on every exit from the block. If the query returns null, nothing
        // is sent to the listener, but the timing is still reported.
        getFetchAllMediasCursor(albumID, type)?.use { cursor ->
            cursor.moveToFirst()
            Logger.d(TAG, "fetchMedia | cursorIndexWrapper: $cursorIndexWrapper")
            if (cursor.count == 0) {
                mediaLoaderListener?.onMoreMediaDataFetched(emptyList(), type)
                // This return leaves fetchMedia itself, so an empty album sends no performance
                // report.
                return
            }
            var count = 0
            while (!cursor.isAfterLast && coroutineContext.isActive) {
                val mediaData = MediaPickerHelper.getFormMediaDataFromCursor(
                    type,
                    cursor,
                    cursorIndexWrapper
                )

                cursor.moveToNext()
                mediaDatas.add(mediaData)

                count++

                if (count % 60 == 0) {
                    mediaLoaderListener?.onMoreMediaDataFetched(mediaDatas, type)
                    mediaDatas.clear()

                    // 记录首批数据的加载耗时
                    if (firstDuration == INVALID_TIME) {
                        firstDuration = System.currentTimeMillis() - startTime
                    }
                }
            }
        }

        // Delivers the last batch of fewer than 60 items, unless the job was cancelled.
        if (mediaDatas.isNotEmpty() && coroutineContext.isActive) {
            mediaLoaderListener?.onMoreMediaDataFetched(mediaDatas, type)
        }

        // 上报总的首次和完成时间
        val totalDuration = System.currentTimeMillis() - startTime
        reportMediaFetchPerformance(type, firstDuration, totalDuration)
    }

    private fun getBucketSelection(albumID: String): String? {
        // Album id "-1" means every album, so no bucket filter is added.
        return if (albumID == "-1") {
            null
        } else {
            SELECTION_BUCKET
        }
    }

    /**
     * Both lists start with the same eight columns; type 0 adds DURATION and type 1 adds
     * ORIENTATION.
     */
    private fun getCursorProjections(type: Int): ArrayList<String> {
        val projection: ArrayList<String> = arrayListOf(
            MediaStore.Files.FileColumns.MIME_TYPE,
            MediaStore.Files.FileColumns._ID,
            MediaStore.Files.FileColumns.DATA,
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.SIZE,
            MediaStore.Files.FileColumns.WIDTH,
            MediaStore.Files.FileColumns.HEIGHT,
            MediaStore.Files.FileColumns.DATE_MODIFIED,
        )
        when (type) {
            0 -> {
                projection.add(MediaStore.Files.FileColumns.DURATION)
            }

            1 -> {
                projection.add(MediaStore.Files.FileColumns.ORIENTATION)
            }
            else -> {}
        }
        return projection
    }

    private fun getFetchAllMediasCursor(albumId: String, type: Int): Cursor? {
        val contentUri = getMediaFetchUri(type)
        val cursorProjection = getCursorProjections(type)
        val mediaSelection = getMediaFetchSelection(albumId, type)
        val selectionArgs = getMediaSelectionArgs(albumId, type)
        // Returns null when there is no resolver. The "?" placeholders are filled from
        // selectionArgs in order: MIME types first, then the album id.
        return contentResolver?.query(
            contentUri,
            cursorProjection.toTypedArray(),
            mediaSelection,
            selectionArgs.toTypedArray(),
            DESC
        )
    }

    /**
     * Picks the cursor whose current row is newer. Ties go to cursorB: with timeA 100 and timeB
     * 100, cursorB is returned.
     */
    private fun getLatestMediaCursor(cursorA: Cursor, cursorB: Cursor): Cursor? {
        return when {
            cursorA.isAfterLast ->
                if (cursorB.isAfterLast) null
                else cursorB

            cursorB.isAfterLast -> cursorA
            else -> {
                // The column is looked up by name on each call, so it does not depend on where
                // DATE_MODIFIED sits in the projection.
                val timeA = cursorA.getLong(cursorA.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED))
                val timeB = cursorB.getLong(cursorB.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED))
                if (timeA > timeB) cursorA else cursorB
            }
        }
    }

    private fun getMediaFetchSelection(albumID: String, type: Int): String {
        val mimeSelection = getSupportTypeList(type)
        val bucketSelection = getBucketSelection(albumID)

        return getMimeTypeSelection(mimeSelection.size, bucketSelection)
    }

    private fun getMediaFetchUri(type: Int): Uri {
        return when (type) {
            1 -> IMAGE_URI
            0 -> VIDEO_URI
            else -> ALL_MEDIA_URI
        }
    }

    /**
     * Example: type 1 with album "7" gives the five image MIME types followed by "7", matching
     * five "mime_type=?" placeholders and then "bucket_id=?".
     */
    private fun getMediaSelectionArgs(albumID: String, type: Int): List<String> {
        val mimeSelection = getSupportTypeList(type)
        val selectionArgs = mutableListOf(*mimeSelection.toTypedArray())
        if (albumID != "-1") {
            selectionArgs.add(albumID)
        }
        return selectionArgs
    }

    private fun getSupportTypeList(type: Int): List<String> {
        return when (type) {
            0 -> VIDEO_SUPPORT_MIME_TYPE
            1 -> IMAGE_SUPPORT_MIME_TYPE
            else -> VIDEO_SUPPORT_MIME_TYPE + IMAGE_SUPPORT_MIME_TYPE
        }
    }

    // 上报加载性能
    private fun reportMediaFetchPerformance(fetchType: Int, firstDuration: Long, totalDuration: Long) {
        Reporter.eventCode(MEDIA_LOADING_EVENT_CODE)
            .addParam("fetchType", fetchType)
            .addParam("firstDuration", firstDuration)
            .addParam("totalDuration", totalDuration)
            .report()
        Logger.d(TAG, "type: $fetchType | fetch first media spend $firstDuration ms")
        Logger.d(TAG, "type: $fetchType | fetch all media spend $totalDuration ms")
    }
}
