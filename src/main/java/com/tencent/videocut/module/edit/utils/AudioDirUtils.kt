/*
 * Builds and creates audio cache directories and file paths of the form
 * cacheDir/dirName/subDirName, where cacheDir comes from FileUtils. Every public method goes
 * through getAudioDir, which gives up when external storage is unavailable or short of space, so
 * callers must handle a null directory or an empty path.
 */
package com.tencent.videocut.module.edit.utils

import android.content.Context

import com.tencent.videocut.base.core.GlobalContext
import com.tencent.videocut.utils.FileUtils

import java.io.File

object AudioDirUtils {

    const val RECORD_AUDIO_DIR = "record_audio"
    private const val EXTRACT_AUDIO_DIR = "extract_audio"
    private const val SPLIT_AUDIO_DIR = "caption_split_audio"
    private const val EMPTY_SUB_DIR = "empty_name"
    private const val CAPTION_DIR = "caption"
    const val AUDIO_SUFFIX = ".aac"
    const val M4A_AUDIO_SUFFIX = ".m4a"
    /**
     * Equals 104,857,600 bytes; getAudioDir returns null unless at least this much external space
     * is reported free.
     */
    private const val MIN_STORAGE_SIZE = 100 * 1024 * 1024 //100 MB


    /**
     * The ifEmpty branch returns null from the whole function when the cache directory string is
     * empty; otherwise the directory is created if absent and returned.
     */
    private fun getAudioDir(context: Context, dirName: String, subDirName: String): File? {
        if (FileUtils.isExternalStorageAvailable() && FileUtils.isExternalStorageSpaceEnough(
                MIN_STORAGE_SIZE.toLong()
            )
        ) {
            val path = StringBuilder(
                FileUtils.getCacheDirectory(context, "")
                    .ifEmpty {
                        return null
                    }
            ).append(File.separator).append(dirName).append(File.separator).append(subDirName)
            val dir = File(path.toString())
            if (!dir.exists()) {
                dir.mkdirs()
            }
            return dir
        } else {
            return null
        }
    }

    /**
     * 清除缓存
     */
    fun clearCacheAudio(context: Context, subDirName: String?) {
        // Both lookups go through getAudioDir, so a missing directory is created just before it is
        // deleted.
        val splitDirPath = generateSplitAudioDirPath(context, subDirName)
        val extractDir = getAudioDir(context, EXTRACT_AUDIO_DIR, CAPTION_DIR)
        FileUtils.delete(splitDirPath)
        FileUtils.delete(extractDir)
    }

    fun generateAudioPath(
        context: Context = GlobalContext.getContext(),
        dirName: String = EXTRACT_AUDIO_DIR,
        subDirName: String = CAPTION_DIR,
        suffix: String = AUDIO_SUFFIX
    ): String {
        val audioDir = getAudioDir(context, dirName, subDirName)
        if (audioDir != null) {
            // The name is the current epoch millis plus the suffix, e.g.
            // extract_audio/caption/<millis>.aac, so two calls with the same arguments in the same
            // millisecond get the same path.
            val fileName = System.currentTimeMillis().toString() + suffix
            return StringBuilder(audioDir.toString()).append(File.separator).append(fileName)
                .toString()
        }
        return ""
    }

    /**
     * 获取拆分的音频片段的保存路径
     */
    fun generateSplitAudioDirPath(context: Context, subDirName: String?): String{
        // A null subDirName maps to empty_name, and unavailable storage yields an empty string
        // rather than null.
        return getAudioDir(context, SPLIT_AUDIO_DIR, subDirName ?: EMPTY_SUB_DIR)?.path?:""
    }
}
