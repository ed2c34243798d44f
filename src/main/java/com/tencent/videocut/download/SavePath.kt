/*
 * Holds a directory and file name, joined into an absolute path.
 */
package com.tencent.videocut.download

import java.io.File

data class SavePath(
    val fileDir: String,
    val fileName: String
) {
    /**
     * Recomputed on each read; a relative fileDir resolves against the working directory.
     */
    val path: String
        get() = File(fileDir, fileName).absolutePath
}
