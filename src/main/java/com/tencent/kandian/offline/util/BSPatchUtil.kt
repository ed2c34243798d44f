/*
 * Applies a binary patch to a source file through a native bspatch routine whose library is loaded
 * once, when the object is first used. patch never throws; it returns false on blank paths, a
 * missing library or any native failure.
 */
package com.tencent.kandian.offline.util

import android.text.TextUtils

import com.tencent.kandian.offline.log.OfflineLogger

object BSPatchUtil {

    private const val TAG = "AK.OfflinePackage.BSPatchUtil"

    /**
     * If the native library fails to load, this stays false and every patch call returns false
     * without calling bspatch.
     */
    private val sSupport: Boolean = try {
        System.loadLibrary("patchutil")
        true
    } catch (e: Throwable) {
        OfflineLogger.e(TAG, "load bspatch error : $e")
        false
    }

    fun patch(srcFile: String, patchFile: String, dstFile: String): Boolean {
        var result = false

        OfflineLogger.i(
                TAG, """
     srcFile = $srcFile
     patchFile = $patchFile
     dstFile = $dstFile
     isSupport = $sSupport
     """.trimIndent()
        )
        if (!TextUtils.isEmpty(srcFile) && !TextUtils.isEmpty(patchFile) && !TextUtils.isEmpty(dstFile) && sSupport) {

            try {
                // bspatch takes the destination path before the patch path, unlike patch's own
                // parameter order.
                result = bspatch(srcFile, dstFile, patchFile)
            } catch (e: Throwable) {
                OfflineLogger.e(TAG, "patch error : $e")
            }
        }

        return result
    }

    external fun bspatch(oldfile: String?, newfile: String?, patchfile: String?): Boolean

}
