package com.tencent.videocut.utils

import android.content.Context
import android.os.Environment
import android.os.StatFs
import java.io.File
import java.io.IOException
import java.util.zip.ZipInputStream

/**
 * File helpers of the download and resource code.
 */
object FileUtils {

    /**
     * Deletes a file or a folder with all it holds. True when nothing is left at path.
     */
    @JvmStatic
    fun delete(path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        val file = File(path)
        return !file.exists() || file.deleteRecursively()
    }

    @JvmStatic
    fun delete(file: File?): Boolean = file != null && delete(file.path)

    /** True when the shared external storage is mounted writable. */
    @JvmStatic
    fun isExternalStorageAvailable(): Boolean = Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED

    /** True when the external storage has at least minSize bytes free. */
    @JvmStatic
    fun isExternalStorageSpaceEnough(minSize: Long): Boolean =
        StatFs(Environment.getExternalStorageDirectory().path).availableBytes >= minSize

    /** True when path is (or can be made) a folder that takes new files. */
    @JvmStatic
    fun isDirectoryWritable(path: String): Boolean {
        val dir = File(path)
        if (!dir.isDirectory && !dir.mkdirs()) return false
        return dir.canWrite()
    }

    @JvmStatic
    fun exist(path: String?): Boolean = !path.isNullOrEmpty() && File(path).exists()

    /** The app's cache folder (external when there is one, else internal) with subDir under it; empty when none. */
    @JvmStatic
    fun getCacheDirectory(context: Context, subDir: String): String {
        val root = context.externalCacheDir ?: context.cacheDir ?: return ""
        return if (subDir.isEmpty()) root.path else File(root, subDir).path
    }

    @JvmStatic
    fun isDirectory(path: String?): Boolean = !path.isNullOrEmpty() && File(path).isDirectory

    /** The first file under the folder (and its subfolders) whose name ends with the suffix; null when none. */
    @JvmStatic
    fun findFirstFileBySuffix(dir: String, suffix: String): String? =
        File(dir).walkTopDown().firstOrNull { it.isFile && it.name.endsWith(suffix) }?.path

    /** The file's text (UTF-8); empty when it can't be read. */
    @JvmStatic
    fun readString(path: String): String = try {
        File(path).readText()
    } catch (e: java.io.IOException) {
        ""
    }

    /** Paths of the files named [name] under the folder [dir] and its subfolders; empty when there is none. */
    @JvmStatic
    fun find(dir: String, name: String): List<String> =
        File(dir).walkTopDown().filter { it.isFile && it.name == name }.map { it.absolutePath }.toList()

    /**
     * Copies the asset assetName to destPath (folders made as needed). False when the asset is missing or
     * can't be written.
     */
    @JvmStatic
    fun copyAssetFile(context: Context, assetName: String, destPath: String): Boolean = try {
        File(destPath).parentFile?.mkdirs()
        context.assets.open(assetName).use { input -> File(destPath).outputStream().use { input.copyTo(it) } }
        true
    } catch (e: IOException) {
        false
    }

    /**
     * Unpacks a zip file into destDir. An entry that would land outside destDir fails the whole
     * unpacking, as does an unreadable file.
     */
    @JvmStatic
    fun unzip(zipPath: String, destDir: String): Boolean {
        val root = File(destDir).canonicalFile
        return try {
            ZipInputStream(File(zipPath).inputStream().buffered()).use { zip ->
                var entry = zip.nextEntry
                while (entry != null) {
                    val target = File(root, entry.name).canonicalFile
                    if (!target.path.startsWith(root.path + File.separator)) throw IOException("bad entry ${entry.name}")
                    if (entry.isDirectory) {
                        target.mkdirs()
                    } else {
                        target.parentFile?.mkdirs()
                        target.outputStream().use { zip.copyTo(it) }
                    }
                    entry = zip.nextEntry
                }
            }
            true
        } catch (e: IOException) {
            false
        }
    }
}
