package com.tencent.scanlib.ktx

import com.tencent.scanlib.log.Logger

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

/*

将InputSteam转成File
@param filePath 要保存的路径
 */
fun InputStream.copyToFile(filePath: String) {
    try {
        val file = File(filePath)
        // An existing file is replaced, never appended to.
        if (file.exists()) {
            file.delete()
        } else {
            val parentFilePath: File? = file.parentFile
            if (!(parentFilePath?.exists() ?: false) && (parentFilePath != null)) {
                // Creates one level only; deeper missing paths make createNewFile throw, logged
                // below and passed on to the caller.
                parentFilePath.mkdir()
            }
        }
        file.createNewFile()
        FileOutputStream(file).use { this.copyTo(it) }
    }catch (e: IOException) {
        Logger.e("copyToFile", "copy file failed, filePath=$filePath e=${e.message}", e)
        throw e
    }
}
