/*
 * Maps a picked media file to a cache file path and keeps the cache directory pruned. The shared
 * lazy singleton builds each name from an MD5 of the source file name, an MD5 of its first 64K
 * bytes and a postfix chosen by media type. The directory is resolved again on every call: the
 * external files dir when external storage is available, has 50M free and is writable, otherwise
 * the app cache dir. refresh prunes on the IO dispatcher by count or by age, and both refresh and
 * clear leave a .nomedia marker in the directory's parent.
 */
package com.tencent.videocut.picker.cache

import android.content.Context
import android.os.Environment
import android.text.TextUtils
import com.tencent.logger.Logger
import com.tencent.videocut.picker.MediaData
import com.tencent.videocut.utils.FileUtils
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.math.BigInteger
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MediaCacheManager private constructor() {
    private val TAG = "MediaCacheManager"

    private val MEDIA_CACHE = "cache"
    private val FILE_HEAD_SIZE = 1024 * 64  //首64K数据计算MD5
    private val IMAGE_FILE_POSTFIX = ".jpeg"
    private val VIDEO_FILE_POSTFIX = ".mp4"
    /**
     * 7 * 24 * 60 * 60 * 1000 = 604,800,000 ms, which is seven days, compared against a file's
     * lastModified age.
     */
    private val MAX_CACHE_TIME: Long = 7 * 24 * 60 * 60 * 1000 //缓存时间
    /**
     * Counts every entry listed in the cache directory, not only media files.
     */
    private val MAX_CACHE_SIZE = 18
    private val KEY_MD5 = "MD5"
    private val DIR_DATA = "Android/data/"
    private val DIR_FILES = "/files/"
    private val NO_MEDIA_FILE = ".nomedia"
    private val MIN_STORAGE_SIZE = 1024 * 1024 * 50L //50M
    /**
     * Used as the pad width: a 128-bit MD5 digest is 32 hex digits.
     */
    private val KEY_MAX_RADIX = 32
    private val KEY_HEX = 0xFF
    private val KEY_RADIX = 16

    companion object {
        val instance: MediaCacheManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { MediaCacheManager() }
    }

    /**
     * Returns "" when the source file is missing or its head can't be read, so callers must check
     * for an empty result. Resolving the directory also creates it.
     */
    fun getCacheMediaPath(context: Context, mediaData: MediaData): String {
        val name = getCacheMediaName(mediaData) ?: return ""
        return getMediaCacheDir(context).absolutePath + File.separator + name
    }

    /**
     * 更新文件修改的时间
     */
    fun updateCachePathModified(path: String) {
        val file = File(path)
        if (file.exists()) {
            // Pruning in refresh sorts and ages files by lastModified, so touching a cache hit
            // keeps it from being removed.
            file.setLastModified(System.currentTimeMillis())
        }
    }

    private fun getFileMD5(file: File): String {
        val stream = BufferedInputStream(FileInputStream(file), FILE_HEAD_SIZE)
        return try {
            val buffer = ByteArray(FILE_HEAD_SIZE)
            // A single read may return fewer than 64K bytes. Only an empty or failed read yields
            // "".
            val length = stream.read(buffer)
            if (length > 0) {
                val instance: MessageDigest = MessageDigest.getInstance(KEY_MD5)
                // The whole buffer is digested, not just the first length bytes, so for a short
                // file the trailing bytes of the buffer are part of the hash.
                instance.update(buffer)
                val bigInt = BigInteger(1, instance.digest())
                // BigInteger drops leading zeros. A digest starting with 0x0a gives 31 digits, and
                // padStart restores the 32nd.
                bigInt.toString(KEY_RADIX).padStart(KEY_MAX_RADIX, '0')
            } else {
                ""
            }
        } catch (e: IOException) {
            Logger.e(TAG, e)
            ""
        } finally {
            stream.close()
        }
    }

    private fun getCacheMediaName(mediaData: MediaData): String? {
        val file = File(mediaData.mediaPath)
        if (!file.exists()) {
            return null
        }
        val md5 = getFileMD5(file)
        if (TextUtils.isEmpty(md5)) {
            return null
        }
        // Only the file name is hashed, not its path. The result is 32 hex chars of name hash, 32
        // of content hash, then ".mp4" or ".jpeg".
        val key = hashKeyForDisk(file.name)
        // type 为 0 时是视频
        val postfix = if (mediaData.type == 0) VIDEO_FILE_POSTFIX else IMAGE_FILE_POSTFIX
        return key + md5 + postfix
    }

    private fun hashKeyForDisk(key: String): String {
        return try {
            val mDigest = MessageDigest.getInstance(KEY_MD5)
            mDigest.update(key.toByteArray(Charset.defaultCharset()))
            bytesToHexString(mDigest.digest())
        } catch (e: NoSuchAlgorithmException) {
            // hashCode in decimal may be negative, giving a leading '-'.
            key.hashCode().toString()
        }
    }

    private fun bytesToHexString(bytes: ByteArray): String {
        val hexString = StringBuilder()
        for (byte in bytes) {
            // Masking with 0xFF turns the signed byte into 0..255. For example, byte -1 gives
            // "ff", and byte 10 gives "a", which is padded to "0a".
            val hex = Integer.toHexString(KEY_HEX and byte.toInt())
            if (hex.length == 1) hexString.append('0')
            hexString.append(hex)
        }
        return hexString.toString()
    }

    private fun getCacheBaseDir(context: Context): String {
        return DIR_DATA + context.packageName + DIR_FILES + MEDIA_CACHE
    }

    private fun getExternalCacheDir(context: Context): File {
        val externalFilesDir = context.getExternalFilesDir(MEDIA_CACHE)
        // The fallback resolves to <external storage>/Android/data/<package>/files/cache.
        return externalFilesDir ?: return File(Environment.getExternalStorageDirectory().path + File.separator + getCacheBaseDir(context))
    }

    private fun getMediaCacheDir(context: Context): File {
        var path = ""
        val fileUtils = FileUtils
        if (fileUtils.isExternalStorageAvailable() && fileUtils.isExternalStorageSpaceEnough(MIN_STORAGE_SIZE)) {
            val externalCacheDir = getExternalCacheDir(context)
            path = externalCacheDir.path
            if (!fileUtils.isDirectoryWritable(path)) {
                // Clearing path makes the block below fall back to the app cache directory.
                path = ""
            }
        }
        if (path.isEmpty()) {
            // 外部存储目录不可用时使用应用缓存目录
            path = if (context.cacheDir != null) {
                context.cacheDir.path
            } else {
                Environment.getExternalStorageDirectory().absolutePath + File.separator + getCacheBaseDir(context)
            }
        }

        val mediaCacheDir = File(path + File.separator)
        if (!mediaCacheDir.exists() || !mediaCacheDir.isDirectory) {
            mediaCacheDir.mkdirs()
        }
        return mediaCacheDir
    }

    /**
     * 清理超出数量或过期的媒体缓存
     */
    fun refresh(context: Context) {
        // Returns at once. Pruning runs later on an IO thread, so it can overlap with
        // getCacheMediaPath calls.
        GlobalScope.launch(Dispatchers.IO) {
            val cacheDir = getMediaCacheDir(context)
            if (cacheDir.exists()) {
                val cacheLists = cacheDir.listFiles()
                if (cacheLists != null && cacheLists.isNotEmpty()) {
                    // Only one policy runs per call: above 18 entries the oldest are deleted
                    // regardless of age, and at 18 or fewer expired ones are deleted.
                    if (cacheLists.size > MAX_CACHE_SIZE) {
                        removeAllSurpassCache(cacheLists)
                    } else {
                        removeAllTimeoutCache(cacheLists)
                    }
                }
                // The marker goes in the parent, so it is never listed among the cache entries.
                createNoMediaFile(cacheDir.parent)
            }
        }
    }

    fun clear(context: Context) {
        var cacheDir = getMediaCacheDir(context)
        if (cacheDir.exists()) {
            // Runs on the calling thread. The directory is recreated by the next getMediaCacheDir
            // call.
            FileUtils.delete(cacheDir)
            createNoMediaFile(cacheDir.parent)
        }
    }

    private fun removeAllSurpassCache(cacheLists: Array<File>) {
        // The sort is ascending by lastModified, so the oldest files come first. With 20 entries,
        // indices 0 and 1 are deleted and 18 remain.
        quickSortFileList(cacheLists, 0, cacheLists.size - 1)
        for (i in 0 until cacheLists.size - MAX_CACHE_SIZE) {
            Logger.d(TAG, "removeAllSurpassCache: " + cacheLists[i].absolutePath)
            FileUtils.delete(cacheLists[i])
        }
    }

    private fun removeAllTimeoutCache(cacheLists: Array<File>) {
        for (file in cacheLists) {
            val lastModify = System.currentTimeMillis() - file.lastModified()
            // Files stamped in the future are also removed.
            if (lastModify > MAX_CACHE_TIME || System.currentTimeMillis() < file.lastModified()) {
                Logger.d(TAG, "removeAllTimeoutCache: " + file.absolutePath)
                FileUtils.delete(file)
            }
        }
    }

    private fun quickSortFileList(cacheLists: Array<File>, start: Int, end: Int) {
        if (start >= end) {
            return
        }
        val pivot: Int = quickSortDivide(cacheLists, start, end)
        quickSortFileList(cacheLists, start, pivot - 1)
        quickSortFileList(cacheLists, pivot + 1, end)
    }

    /**
     * Partitions around the last element's lastModified: earlier or equal times move left, later
     * or equal move right. It returns the split index that quickSortFileList recurses around. Each
     * comparison reads lastModified from the file system again.
     */
    private fun quickSortDivide(list: Array<File>, left0: Int, right0: Int): Int {
        var left = left0
        var right = right0
        var flag = true
        var temp: File
        val key = list[right]
        while (left < right) {
            // Scans from the left for the first file newer than the key.
            while (left < right && list[left].lastModified() <= key.lastModified()) {
                left++
            }
            if (left < right) {
                temp = list[left]
                list[left] = list[right]
                list[right] = temp
                flag = false
            } else {
                flag = true
            }

            // 交换后至少左移一次右边界
            while (!flag || (left < right && list[right].lastModified() >= key.lastModified())) {
                right--
                flag = true
            }
            if (left < right) {
                temp = list[left]
                list[left] = list[right]
                list[right] = temp
                left++
            }
        }
        return right
    }

    private fun createNoMediaFile(path: String) {
        val file = File(path, NO_MEDIA_FILE)
        try {
            // Returns false without error when the marker already exists.
            file.createNewFile()
        } catch (e: IOException) {
            Logger.e(TAG, "createNoMediaFile:  failed to create nomedia file")
        }
    }


}
