/*
 * Downloads a file into the public Downloads directory through the system DownloadManager. When
 * the completion broadcast for that download reports success, it launches the package installer on
 * the file. If the request cannot be enqueued, the URL is opened with an ACTION_VIEW intent
 * instead. mDownloadId links download() to the receiver registered in init. Only the most recently
 * enqueued id is kept, so the completion of an earlier download from the same instance is ignored.
 */
package com.tencent.rijvideo.common

import android.app.DownloadManager
import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Build
import android.os.Environment

import androidx.core.content.FileProvider

import com.tencent.rijvideo.common.log.Logger
import com.tencent.rijvideo.common.util.ToastUtil

import java.io.File

class AppDownloadManager: IManager {

    companion object {
        private const val TAG = "AppDownloadManager"
    }

    /**
     * -1 means nothing has been enqueued yet. Each successful enqueue in download() overwrites it.
     */
    var mDownloadId: Long = -1

    inner class DownloadAppReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Broadcasts without an id extra yield the -1 default, and ids from other downloads
            // fail the comparison, so neither triggers a status check.
            val downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            if (mDownloadId == downloadId && downloadId != -1L) {
                checkStatus(mDownloadId)
            }
        }
    }


    /**
     * Each instance registers its own receiver on the application context, so completions are
     * tracked without any activity being alive.
     */
    init {
        VideoApplication.getInstance().context.registerReceiver(DownloadAppReceiver(),
                IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE))
    }

    override fun onUpdate() {
    }

    fun download(url: String){
        Logger.d(TAG, "start download")
        val context = VideoApplication.getInstance().context
        val uri = Uri.parse(url)
        var requestDone = false

        try {
            val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            val request = DownloadManager.Request(uri)
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)


            val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
            // The request is only enqueued if the Downloads directory exists or can be created.
            // Otherwise requestDone stays false and the fallback below runs.
            if (dir.exists() || dir.mkdirs()) {
                // A URL path ending in /app/x.apk gives "x.apk". A URL with no path segment gets a
                // name built from the current time in milliseconds.
                var fileName = uri.lastPathSegment
                if (fileName == null || fileName == "") {
                    fileName = "file_" + System.currentTimeMillis()
                }
                request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
                mDownloadId = downloadManager.enqueue(request)
                requestDone = true
            }
        } catch (e: Exception) {
            Logger.d(TAG, "", e)
        }

        // This branch runs when the directory is unavailable or anything above threw. The URL is
        // passed to whatever activity handles ACTION_VIEW, and a toast is shown if none exists.
        if (!requestDone) {
            val intent = Intent(Intent.ACTION_VIEW, uri)
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Logger.d(TAG, "", e)
                ToastUtil.ToastUtils.showToast("无法完成操作")
            }
        }

    }

    private fun checkStatus(downloadId: Long){
        val context = VideoApplication.getInstance().context
        val query = DownloadManager.Query()
        query.setFilterById(downloadId)
        val manager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val cursor = manager.query(query)
        // An empty cursor does nothing. Pending, paused and running statuses fall into the empty
        // branch. Only a successful download starts the install, and only a failed one shows a
        // toast.
        if (cursor.moveToFirst()) {
            val status = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
            when (status) {
                DownloadManager.STATUS_SUCCESSFUL -> {
                    Logger.i(TAG, "DownloadManager.STATUS_SUCCESSFUL")
                    installAPK(downloadId)
                }
                DownloadManager.STATUS_FAILED -> {
                    Logger.i(TAG, "DownloadManager.STATUS_FAILED")
                    ToastUtil.ToastUtils.showToast("下载失败")
                }
                else -> {
                }
            }
        }
        cursor.close()
    }

    private fun installAPK(downloadId: Long) {
        try {
            val context = VideoApplication.getInstance().context

            val intent = Intent()
            val downloadApk = queryDownloadedApk(downloadId)
            if(downloadApk != null){
                val uri: Uri? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    // android 7.0以上
                    Logger.i(TAG, "install apk above VERSION_CODES.N")
                    intent.action = Intent.ACTION_INSTALL_PACKAGE
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    FileProvider.getUriForFile(context, "com.tencent.rijvideo.fileprovider", downloadApk)
                } else {
                    Logger.d(TAG, "install apk below VERSION_CODES.N")
                    intent.action = Intent.ACTION_VIEW
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    Uri.fromFile(downloadApk)
                }
                intent.setDataAndType(uri, "application/vnd.android.package-archive")
                // FLAG_ACTIVITY_NEW_TASK is set in both branches because startActivity is called
                // on the application context, not on an activity. Any exception here, including
                // one from getUriForFile, is only logged.
                context.startActivity(intent)
            }

        } catch (e: Exception) {
            Logger.d(TAG, "install apk exception, e: $e")
        }
    }

    /**
     * Get the downloaded APK
     */
    private fun queryDownloadedApk(downloadId: Long): File? {
        var targetApkFile: File? = null
        val query = DownloadManager.Query()
        query.setFilterById(downloadId)
        // Filtering on both the id and the successful status means the cursor is empty unless that
        // download finished. The method then returns null and installAPK does nothing.
        query.setFilterByStatus(DownloadManager.STATUS_SUCCESSFUL)
        val downloadManager = VideoApplication.getInstance().context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val cur = downloadManager.query(query)
        if (cur != null) {
            if (cur.moveToFirst()) {
                val uriString = cur.getString(cur.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI))
                if (uriString.isNotEmpty()) {
                    val uri = Uri.parse(uriString)
                    // Only the path part of the stored local URI is kept to build the File that is
                    // handed to the installer.
                    val path = uri.path
                    targetApkFile = File(path)
                }
            }
            cur.close()
        }
        return targetApkFile
    }
}
