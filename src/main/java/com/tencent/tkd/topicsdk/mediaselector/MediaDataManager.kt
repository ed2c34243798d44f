package com.tencent.tkd.topicsdk.mediaselector

import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import com.tencent.tkd.topicsdk.bean.Media
import com.tencent.tkd.topicsdk.bean.MediaType
import java.io.File
import kotlin.concurrent.thread

/**
 * The device's photos or videos from the media store, newest first, and the same by folder (the
 * key is the folder's path). Loads on a worker thread and calls back there.
 */
object MediaDataManager {

    fun loadPhotos(context: Context, callback: (ArrayList<Media>, HashMap<String, ArrayList<Media>>) -> Unit) =
        load(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, MediaType.PHOTO, callback)

    fun loadVideos(context: Context, callback: (ArrayList<Media>, HashMap<String, ArrayList<Media>>) -> Unit) =
        load(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaType.VIDEO, callback)

    @Suppress("DEPRECATION")
    private fun load(context: Context, uri: Uri, type: MediaType, callback: (ArrayList<Media>, HashMap<String, ArrayList<Media>>) -> Unit) {
        val resolver = context.applicationContext.contentResolver
        thread(name = "tkd-media-load") {
            val all = ArrayList<Media>()
            val albums = HashMap<String, ArrayList<Media>>()
            val columns = mutableListOf(
                MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.SIZE,
                MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT
            )
            if (type == MediaType.VIDEO) columns.add(MediaStore.Video.VideoColumns.DURATION)
            resolver.query(uri, columns.toTypedArray(), null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")?.use { cursor ->
                while (cursor.moveToNext()) {
                    val path = cursor.getString(1) ?: continue
                    val media = Media(type).apply {
                        id = cursor.getLong(0)
                        filePath = path
                        sizeByte = cursor.getLong(2)
                        width = cursor.getInt(3)
                        height = cursor.getInt(4)
                        if (type == MediaType.VIDEO) durationMs = cursor.getLong(5)
                    }
                    all.add(media)
                    albums.getOrPut(File(path).parent ?: "") { ArrayList() }.add(media)
                }
            }
            callback(all, albums)
        }
    }
}
