/*
 * Starts a media scan of the gallery path once the scanner connects and logs the scanned path when
 * it finishes. The connection is read from a shared reference, which the caller must fill in.
 */
package com.tencent.kandian.biz.flutter

import android.media.MediaScannerConnection
import android.net.Uri
import com.tencent.kandian.base.constants.AppConstants
import com.tencent.kandian.log.QLog
import kotlin.jvm.internal.Ref

class GalleryRefreshClient(private val mediaScanner: Ref.ObjectRef<MediaScannerConnection?>): MediaScannerConnection.MediaScannerConnectionClient {
    override fun onMediaScannerConnected() {
        if (mediaScanner.element?.isConnected == true) {
            // A null MIME type lets the scanner infer the type from the file extension.
            mediaScanner.element?.scanFile(AppConstants.GALLERY_PATH, null)
        } else {
            QLog.eWithReport("FlutterMethodChannelUtils", "onMediaScannerConnected failed")
        }
    }

    override fun onScanCompleted(path: String?, uri: Uri?) {
        QLog.d("FlutterMethodChannelUtils", "onScanCompleted, path=$path")
    }
}
