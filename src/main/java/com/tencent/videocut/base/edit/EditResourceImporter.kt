/*
 * Copies the sticker_res asset tree into the app's external files directory on a background IO
 * thread, recursing so that nested asset folders keep their relative paths.
 */
package com.tencent.videocut.base.edit

import android.content.Context
import com.tencent.router.core.Router
import com.tencent.videocut.utils.FileUtils
import com.tencent.videocut.utils.thread.ThreadUtils
import java.io.File

/**
 *功能：拷贝贴纸素材到可写目录
 */
object EditResourceImporter {

    const val STICKER_DIR = "sticker_res"
    val DEST_RES_DIR by lazy { Router.getAppContext()?.getExternalFilesDir(null)?.absolutePath ?: "" }

    private fun copyAssetFilesCore(ctx: Context, srcFile: String, destDir: String) {
        val filenames = ctx.assets.list(srcFile)
        // An asset path that lists no children is copied as a file; otherwise each child is
        // recursed into with the path extended, so sticker_res/a.png is written under destDir as
        // sticker_res/a.png.
        if (filenames.isNullOrEmpty()) {
            FileUtils.copyAssetFile(ctx, srcFile, destDir + File.separator + srcFile)
        } else {
            File(destDir).mkdirs()
            for (item in filenames) {
                copyAssetFilesCore(ctx, srcFile + File.separator + item, destDir)
            }
        }
    }

    fun copyAssetFiles() {
        // Returns without copying when no app context is available.
        val context = Router.getAppContext() ?: return
        ThreadUtils.runInBackgroundForIO {
            copyAssetFilesCore(context, STICKER_DIR, DEST_RES_DIR + File.separator)
        }
    }
}
