package com.tencent.tkd.topicsdk.common

import java.io.File

object FileUtils {
    /** Deletes everything under [dir], keeping the folder itself. */
    fun clearDir(dir: File) {
        dir.listFiles()?.forEach { it.deleteRecursively() }
    }
}
