/*
 * Reports a crop's outcome as an error code and a file path; each failure code defined here is
 * negative.
 */
package com.tencent.tkd.topicsdk.ucrop.callback

interface BitmapCropCallback {
    fun onBitmapCropped(errorCode: Int, filePath: String)
    companion object {
        const val ERR_GET_VIEW = -1
        const val ERR_CROP_BITMAP = -2
        const val ERR_CREATE_DIR = -3
    }
}
