package com.tencent.tkd.topicsdk.common

import java.io.File

object FileUtils {
    /** Deletes everything under [dir], keeping the folder itself. */
    fun clearDir(dir: File) {
        dir.listFiles()?.forEach { it.deleteRecursively() }
    }

    /** The extension of [path] without its dot ("mp4"), or "" when it has none. */
    fun getFileFormat(path: String): String = File(path).name.substringAfterLast('.', "")

    fun fileExists(path: String?): Boolean = !path.isNullOrEmpty() && File(path).exists()

    fun deleteFile(path: String?) {
        if (!path.isNullOrEmpty()) File(path).delete()
    }
}
