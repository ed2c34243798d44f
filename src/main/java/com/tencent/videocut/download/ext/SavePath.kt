/*
 * Holds a download's target directory and file name, and joins them into one absolute path.
 */
package com.tencent.videocut.download.ext

import java.io.File

data class SavePath(
    /**
     * 保存文件的路径
     */
    val fileDir: String,

    /**
     * 保存文件的名字
     */
    val fileName: String
) {
    /**
     * Recomputed on each read, so a relative fileDir resolves against the working directory.
     */
    val path: String get() = File(fileDir, fileName).absolutePath
}
