/*
 * Holds app-wide storage paths, upload endpoints and two left-view text keys. The path values are
 * computed when the object is first accessed, from external storage and the app's internal files
 * directory. KanDianApplication.runtime must therefore be ready before any member is read.
 */
package com.tencent.kandian.base.constants

import android.os.Environment
import com.tencent.kandian.base.app.KanDianApplication
import java.io.File

object AppConstants {

    val SDCARD_ROOT = Environment.getExternalStorageDirectory().absolutePath
    val APP_DATA_PATH = KanDianApplication.runtime.appContext.filesDir.absolutePath
    const val APP_FILE_PATH = "/Tencent/RIJVideo/"
    val SDCARD_PATH: String = "$SDCARD_ROOT$APP_FILE_PATH"
    val SDCARD_IMG_SAVE = "$SDCARD_PATH/images/"
    val SDCARD_PKG_PATH = "$SDCARD_PATH/pkg/"
    val GALLERY_PATH = (Environment.getExternalStorageDirectory().toString() + File.separator
            + Environment.DIRECTORY_PICTURES)
    /**
     * Built from APP_DATA_PATH, so this path is in internal app storage despite the SDCARD prefix.
     */
    val SDCARD_PATH_READINJOY_VIOLA_JS_SOURCE_PATH = "${APP_DATA_PATH}/viola/template/"
    val PATH_READINJ0Y_AVATAR_UPLOAD = "${SDCARD_PATH}avatar_upload/"
    val PUBACCOUNT_DATA_PATH = "${SDCARD_PATH}pubaccount/"
    /**
     * Declared as var, so code can reassign it at runtime.
     */
    var APP_NAME = "RIJVideo"

    object Http {
        const val HTTP_READINJOY_UPLOAD_IMAGE = "https://upload.example/cgi-bin/settings/upload_img"
        const val HTTP_READINJOY_UPLOAD_IMAGE_TEST = "https://test.upload.example/cgi-bin/settings/upload_img"
    }

    interface LeftViewText {
        companion object {
            const val LEFTVIEWTEXT = "leftViewText"
            const val SELFSET_LEFTVIEWTEXT = "selfSet_leftViewText"
        }
    }
}
