package com.tencent.tkd.topicsdk.common

import android.graphics.Bitmap
import com.tencent.tkd.topicsdk.framework.TLog
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

object CompressUtils {
    const val ERR_CODE_SUCCESS = 0
    const val ERR_CODE_COMPRESS = 1
    const val ERR_CODE_IO = 2

    /** Writes [bitmap] as a JPEG of quality 90 to [path]; 0 when written, else the error code. */
    fun compressBitmapToFile(bitmap: Bitmap, path: String): Int = try {
        File(path).parentFile?.mkdirs()
        val ok = FileOutputStream(path).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        if (ok) ERR_CODE_SUCCESS else ERR_CODE_COMPRESS
    } catch (e: IOException) {
        TLog.e("CompressUtils", "compressBitmapToFile $path failed", e)
        ERR_CODE_IO
    }
}
