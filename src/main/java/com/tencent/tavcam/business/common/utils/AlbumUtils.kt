/*
 * Copies a finished video into the device's shared album, and finds the newest photo or video
 * already there. saveVideoToAlbum chooses a path by API level. From Android Q it copies into a
 * content Uri supplied by CameraUtil. Below Q it copies to a generated file path, then has the
 * media scanner index that file on a background thread through SingleMediaFileScanner.
 * getFirstMediaPathInAlbum queries MediaStore twice, images then videos, each sorted newest first,
 * and keeps whichever first row was modified later.
 */
package com.tencent.tavcam.business.common.utils

import android.content.ContentResolver
import android.content.Context
import android.database.Cursor
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.provider.MediaStore

import com.tencent.tavcam.base.common.log.Logger
import com.tencent.tavcam.base.common.utils.FileUtils
import com.tencent.tavcam.draft.utils.CameraUtil

import java.io.File

object AlbumUtils {
    private val TAG = AlbumUtils::class.java.simpleName

    /**
     * Android Q and later: the copy goes through the Uri from CameraUtil, and no scan step follows
     * it.
     */
    private fun saveVideoToAlbumAboveQ(context: Context, videoPath: String) {
        val targetUri = CameraUtil.getSaveToAlbumVideoUri()
        FileUtils.copyFile(context, videoPath, targetUri)
    }

    private fun saveVideoToAlbumBelowQ(context: Context, videoPath: String) {
        val targetPath = CameraUtil.generateAlbumVideoFileName()
        val targetFile = File(targetPath)
        val parentFile = targetFile.getParentFile()
        // Missing parent directories are created before the copy; a path with no parent skips this
        // step.
        if (parentFile != null && !parentFile.exists()) {
            parentFile.mkdirs()
        }
        FileUtils.copyFile(videoPath, targetPath)
        // The scan is started only after the copy returns, so the scanner sees the complete file.
        scanNewFile(context, targetPath)
    }

    private fun scanNewFile(context: Context, path: String) {
        Thread {
            // The scanner gets the application context rather than the caller's, because the
            // connection lives on until the scan completes.
            val applicationContext: Context = context.getApplicationContext()
            val file = File(path)
            SingleMediaFileScanner(applicationContext, file).start()
        }.start()
    }

    fun getFirstMediaPathInAlbum(contentResolver: ContentResolver): String {
        var imagePath: String = ""
        var imageModified: Long = 0
        //查询图片
        val mediaColumns =
            arrayOf(MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.DATE_MODIFIED)
        val selection: String =
            (MediaStore.Images.ImageColumns.MIME_TYPE + "=? or "
                    + MediaStore.Images.ImageColumns.MIME_TYPE + "=? or "
                    + MediaStore.Images.ImageColumns.MIME_TYPE + "=? or "
                    + MediaStore.Images.ImageColumns.MIME_TYPE + "=?")
        val selectionArgs = arrayOf("image/jpeg", "image/png", "image/gif", "image/bmp")
        val cursor: Cursor? = contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            mediaColumns,
            selection,
            selectionArgs,
            MediaStore.Images.ImageColumns.DATE_MODIFIED + " desc "
        )
        cursor?.use {
            // The body runs at most once. It reads the first row, which is the newest because of
            // the desc sort, and then breaks. An empty cursor fails moveToFirst and skips the
            // body.
            while (it.moveToFirst()) {
                if (it.isAfterLast) {
                    break
                }
                val modified = it.getLong(it.getColumnIndex(MediaStore.Images.ImageColumns.DATE_MODIFIED))
                // A row whose modified time is 0 or less is ignored, so imageModified stays 0 and
                // any later video wins.
                if (modified > 0) {
                    imagePath = it.getString(it.getColumnIndex(MediaStore.Images.ImageColumns.DATA))
                    imageModified = modified
                }
                break
            }
        }
        //查询视频
        val selection2: String =
            (MediaStore.Video.VideoColumns.MIME_TYPE + "=? or " + MediaStore.Video.VideoColumns.MIME_TYPE + "=?")
        val selectionArgs2 = arrayOf("video/mp4", "video/quicktime")
        val cursor2: Cursor? = contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            mediaColumns,
            selection2,
            selectionArgs2,
            MediaStore.Video.VideoColumns.DATE_MODIFIED + " desc "
        )
        cursor2?.use {
            while (it.moveToFirst()) {
                if (it.isAfterLast) {
                    break
                }
                val videoModified: Long = it.getLong(it.getColumnIndex(MediaStore.Video.VideoColumns.DATE_MODIFIED))
                // Only a strictly later video wins. With the image at 1000 and the video at 1200,
                // the video path is returned; with equal times, the image path is kept.
                if (videoModified > imageModified) {
                    imagePath = it.getString(it.getColumnIndex(MediaStore.Video.VideoColumns.DATA))
                }
                break
            }
        }
        return imagePath
    }

    fun saveVideoToAlbum(context: Context, videoPath: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveVideoToAlbumAboveQ(context, videoPath)
        } else {
            saveVideoToAlbumBelowQ(context, videoPath)
        }
    }

    /**
     * A single-use scanner client. The connection is built only in init, and only for an existing
     * regular file, so for a missing file or a directory start() does nothing.
     */
    class SingleMediaFileScanner(context: Context, file: File) :
        MediaScannerConnection.MediaScannerConnectionClient {
        private var connection: MediaScannerConnection? = null
        private var currentFile: File? = null
        override fun onMediaScannerConnected() {
            try {
                if (connection != null) {
                    // A null MIME type is passed, leaving the type to the scanner; an
                    // IllegalStateException here is logged, not rethrown.
                    connection!!.scanFile(currentFile?.absolutePath, null)
                }
            } catch (e: IllegalStateException) {
                Logger.e("AlbumUtils", "onMediaScannerConnected", e)
            }
        }

        override fun onScanCompleted(path: String, uri: Uri) {
            if (connection != null && connection!!.isConnected()) {
                connection!!.disconnect()
            }
            // Clearing connection ends this object's use, so later start() calls find it null and
            // do nothing.
            connection = null
        }

        fun start() {
            if (connection != null && !connection!!.isConnected()) {
                connection!!.connect()
            }
        }

        init {
            if (file.exists() && !file.isDirectory) {
                currentFile = file
                connection = MediaScannerConnection(context, this)
            }
        }
    }
}
