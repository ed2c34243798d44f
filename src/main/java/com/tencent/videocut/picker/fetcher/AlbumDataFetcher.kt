/*
 * Builds the album list for the media picker by asking MediaStore for image and/or video rows
 * grouped per bucket, merging both result sets and summing counts per bucket. An extra "all media"
 * entry with id "-1" goes first, holding the grand total and the newest file as cover. The query
 * runs on workScope as a child of a coroutine on mainScope, and results go back to the listener on
 * the main scope. Call setListener before fetchAlbums; delivery clears the listener, and clean
 * cancels the pending fetch.
 */
package com.tencent.videocut.picker.fetcher

import android.content.ContentResolver
import android.database.Cursor
import android.database.MergeCursor
import android.net.Uri
import android.provider.MediaStore
import com.tencent.logger.Logger
import com.tencent.logger.report.Reporter
import com.tencent.router.core.Router
import com.tencent.tavcut.app.R
import com.tencent.videocut.picker.MediaPickerHelper
import com.tencent.videocut.picker.data.AlbumData
import com.tencent.videocut.picker.data.CursorIndexWrapper
import com.tencent.videocut.picker.fetcher.MediaDataFetcher.Companion.IMAGE_SUPPORT_MIME_TYPE
import com.tencent.videocut.picker.fetcher.MediaDataFetcher.Companion.VIDEO_SUPPORT_MIME_TYPE
import com.tencent.videocut.picker.interfaces.IMediaFetcherListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * 相册列表查询类
 */
class AlbumDataFetcher(private val mainScope: CoroutineScope, private val workScope: CoroutineScope,
                       private val contentResolver: ContentResolver?, private val mediaPickType: Int) {

    /**
     * Outer coroutine of the latest fetch; the query and delivery coroutines are its children, so
     * cancelling it in clean stops them.
     */
    private var fetchAlbumJob: Job? = null
    /**
     * The placeholder count given to getMimeTypeSelection matches the size of selectionArgs in
     * every branch.
     */
    private val selection: String
    private val selectionArgs: Array<String>?

    init {
        // 1: images only, 2: videos only, otherwise both
        when (mediaPickType) {
            1 -> {
                selection = MediaDataFetcher.getMimeTypeSelection(IMAGE_SUPPORT_MIME_TYPE.size, null) + ALBUM_FILTER
                selectionArgs = IMAGE_SUPPORT_MIME_TYPE.toTypedArray()
            }
            2 -> {
                selection = MediaDataFetcher.getMimeTypeSelection(VIDEO_SUPPORT_MIME_TYPE.size, null) + ALBUM_FILTER
                selectionArgs = VIDEO_SUPPORT_MIME_TYPE.toTypedArray()
            }
            else -> {
                // Both image and video MIME types are sent to both URIs, with the image types
                // first, in the same order as the placeholders.
                selection = MediaDataFetcher.getMimeTypeSelection(IMAGE_SUPPORT_MIME_TYPE.size + VIDEO_SUPPORT_MIME_TYPE.size, null) + ALBUM_FILTER
                selectionArgs = (IMAGE_SUPPORT_MIME_TYPE + VIDEO_SUPPORT_MIME_TYPE).toTypedArray()
            }
        }
    }

    private var albumLoaderListener: IMediaFetcherListener? = null

    /**
     * With isUpdating set, onFetchStart is skipped and onAlbumDataUpdated is also posted before
     * the normal fetched/complete callbacks.
     */
    fun fetchAlbums(isUpdating: Boolean = false) {
        fetchAlbumJob = mainScope.launch {
            if (!isUpdating) {
                albumLoaderListener?.onFetchStart()
            }
            val albumDataList = mutableListOf<AlbumData>()
            // Removing the Job key takes only workScope's dispatcher while staying a child of this
            // coroutine, so cancelling fetchAlbumJob reaches the query.
            launch(workScope.coroutineContext.minusKey(Job)) {
                val items = queryAlbum()
                albumDataList.addAll(items)
                if (isActive && items.isNotEmpty()) {
                    if (isUpdating) {
                        launch(mainScope.coroutineContext.minusKey(Job)) {
                            albumLoaderListener?.onAlbumDataUpdated(albumDataList)
                        }
                    }
                    launch(mainScope.coroutineContext.minusKey(Job)) {
                        albumLoaderListener?.onAlbumDataFetched(albumDataList)
                        albumLoaderListener?.onFetchComplete()
                        // The listener is cleared after delivery, so the next fetch needs
                        // setListener again.
                        albumLoaderListener = null
                    }
                } else {
                    // An empty result still reaches the listener as an empty list, followed by
                    // onFetchComplete.
                    launch(mainScope.coroutineContext.minusKey(Job)) {
                        albumLoaderListener?.onAlbumDataFetched(albumDataList)
                        albumLoaderListener?.onFetchComplete()
                        albumLoaderListener = null
                    }
                }
            }
        }
    }

    /**
     * Image and video rows are grouped separately, so one bucket can appear twice; matching
     * albumIDs are merged into the first entry. Example: bucket X with 3 images and 2 videos
     * becomes one entry of count 5 with the image row's fields.
     */
    private fun addAlbumDataToList(list: MutableList<AlbumData>, albumData: AlbumData) {
        val itemIndex = list.find { it.albumID == albumData.albumID }
        if (itemIndex == null) {
            list.add(albumData)
        } else {
            val index = list.indexOf(itemIndex)
            itemIndex.mediaCount += albumData.mediaCount
            list[index] = itemIndex
        }
    }

    /**
     * Finds the newest image and newest video by date_modified and returns the path of the newer
     * one, or an empty string if none is found.
     */
    private fun getFirstMediaPathInAlbum(contentResolver: ContentResolver,
                                         cursorIndexWrapper: CursorIndexWrapper): String {
        var firstMediaPath = ""
        var imageModifyDate = 0L
        var videoModifyDate = 0L
        // Dropping the last projection column removes COUNT(*), which leaves the other column
        // positions equal to the indices in cursorIndexWrapper.
        if (mediaPickType != 2) contentResolver.query(
                IMAGE_QUERY_URI,
                PROJECTION.dropLast(1).toTypedArray(),
                MediaDataFetcher.getMimeTypeSelection(IMAGE_SUPPORT_MIME_TYPE.size, null),
                IMAGE_SUPPORT_MIME_TYPE.toTypedArray(), MediaStore.Images.ImageColumns.DATE_MODIFIED + SORT_ORDER
        )?.use { imageCursor ->

            imageCursor.moveToFirst()
            if (!imageCursor.isAfterLast) {
                val modifyDate = imageCursor.getLong(cursorIndexWrapper.modifiedDateIndex)
                // An image with modify date 0 is skipped, so imageModifyDate stays 0 and any video
                // with a positive date wins.
                if (modifyDate > 0L) {
                    firstMediaPath = imageCursor.getString(cursorIndexWrapper.dataIndex)
                    imageModifyDate = modifyDate
                }
            }
        }

        if (mediaPickType != 1) contentResolver.query(
                VIDEO_QUERY_URI,
                PROJECTION.dropLast(1).toTypedArray(),
                MediaDataFetcher.getMimeTypeSelection(VIDEO_SUPPORT_MIME_TYPE.size, null),
                VIDEO_SUPPORT_MIME_TYPE.toTypedArray(), MediaStore.Images.ImageColumns.DATE_MODIFIED + SORT_ORDER
        )?.use { videoCursor ->
            videoCursor.moveToFirst()
            if (!videoCursor.isAfterLast) {
                videoModifyDate = videoCursor.getLong(cursorIndexWrapper.modifiedDateIndex)
                // Strictly greater, so on a tie the image stays the cover. Example: image 1000,
                // video 1200 gives the video path.
                if (videoModifyDate > imageModifyDate) {
                    firstMediaPath = videoCursor.getString(cursorIndexWrapper.dataIndex)
                }
            }
        }

        return firstMediaPath
    }

    /**
     * Image rows come before video rows in the merged cursor, and the Camera-first order holds
     * only within each part.
     */
    private fun getQueryAlbumMergeCursor(): Cursor {
        val imageCursor = contentResolver?.query(
                IMAGE_QUERY_URI,
                PROJECTION,
                selection,
                selectionArgs,
                BUCKET_ORDER_BY
        )
        val videoCursor = contentResolver?.query(
                VIDEO_QUERY_URI,
                PROJECTION,
                selection,
                selectionArgs,
                BUCKET_ORDER_BY
        )
        return MergeCursor(arrayOf(imageCursor, videoCursor))
    }

    /**
     * Needs a non-null contentResolver, since the `!!` below throws otherwise. Returns the
     * all-media entry followed by the merged buckets.
     */
    private fun queryAlbum(): List<AlbumData> {
        val startFetchTime = System.currentTimeMillis()
        val albumData = mutableListOf<AlbumData>()
        // Falls back to a fixed title when no app context is available.
        val allMediaAlbumTitle = Router.getAppContext()?.getString(R.string.all_album_media) ?: "照片及视频"
        var totalMediaCount = 0L
        val cursorIndexWrapper = CursorIndexWrapper.parseFromCursorProjections(PROJECTION.toCollection(ArrayList()))
        val cursor = getQueryAlbumMergeCursor()
        cursor.use {
            val tempList = mutableListOf<AlbumData>()
            it.moveToFirst()
            val firstMediaPath = getFirstMediaPathInAlbum(contentResolver!!, cursorIndexWrapper)
            while (!it.isAfterLast) {
                val item = MediaPickerHelper.getFormAlbumDataFromCursor(it, cursorIndexWrapper)
                addAlbumDataToList(tempList, item)
                // Each row's count is added before merging, so the total equals the sum of the
                // merged counts. Example: rows 4, 2 and 1 give 7.
                totalMediaCount += item.mediaCount
                it.moveToNext()
            }
            albumData.add(AlbumData("-1", firstMediaPath, allMediaAlbumTitle, totalMediaCount))
            albumData.addAll(tempList)
        }

        val endFetchTime = System.currentTimeMillis()
        val spendTime = endFetchTime - startFetchTime
        reportAlbumFetchPerformance(spendTime)
        return albumData
    }

    private fun reportAlbumFetchPerformance(duration: Long) {
        Reporter.eventCode(ALBUM_LOADING_EVENT_CODE)
                .addParam("duration", duration)
                .report()
        Logger.d(TAG, "fetch album data spend $duration ms")
    }

    /**
     * The listener is cleared as well, so a callback that is already queued finds null and does
     * nothing.
     */
    fun clean() {
        fetchAlbumJob?.cancel()
        albumLoaderListener = null
    }

    fun setListener(listener: IMediaFetcherListener) {
        albumLoaderListener = listener
    }

    companion object {
        private val IMAGE_QUERY_URI: Uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        private val VIDEO_QUERY_URI: Uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        /**
         * Appended to a column name to give a descending sort.
         */
        private const val SORT_ORDER = " desc"
        private const val TAG = "AlbumDataFetcher"
        private const val ALBUM_LOADING_EVENT_CODE = "kd_album_loading_duration"
        /**
         * The leading ")" and trailing "(" balance the parentheses the provider puts around the
         * selection, which adds a GROUP BY per bucket so each row is one album.
         */
        private const val ALBUM_FILTER = ") GROUP BY (bucket_id"
        /**
         * Buckets named Camera sort first (1 against 100), then rows by newest date taken.
         */
        private const val BUCKET_ORDER_BY =
                "(CASE bucket_display_name WHEN 'Camera' THEN 1 ELSE 100 END) ASC, datetaken DESC"

        /**
         * COUNT(*) must remain the last column, because getFirstMediaPathInAlbum removes it with
         * dropLast(1).
         */
        private val PROJECTION = arrayOf(
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.BUCKET_ID,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DATE_MODIFIED,
                "COUNT(*) AS count"
        )
    }
}
