/*
 * Keeps track of which offline business packages exist on disk and what their config.json says.
 * The list of local bids is read once, lazily, from the numeric subdirectories of the root path
 * that hold a config.json. After that it changes only through addLocalBid, deleteLocalBid and
 * clearLocalBids. Package info is parsed from each bid's config.json on demand and held in an LRU
 * cache. updateLocalPackageInfo replaces the cached entry and, for an expired package, writes the
 * expired flag back to its config file.
 */
package com.tencent.kandian.offline.core

import android.util.LruCache
import com.tencent.kandian.offline.log.OfflineLogger
import com.tencent.kandian.offline.model.PackageInfo
import com.tencent.kandian.offline.util.FileUtil
import java.io.File
import java.io.IOException
import org.json.JSONException

/**
 * 包信息管理类，离线包信息存取操作都由该类进行管理
 */
class PackageInfoManager constructor(private val fileFinder: FileFinder) {
    companion object {
        private const val TAG = "AK.OfflinePackage.PackageInfoManager"
        /**
         * Once 20 bids are cached, adding another drops the least recently used one, which is
         * simply re-read from disk on its next lookup.
         */
        private const val MAX_CACHE_NUM = 20
    }

    /**
     * 缓存，存放所有运行时的业务包信息
     */
    private val cache: LruCache<Int, PackageInfo> = LruCache(MAX_CACHE_NUM)

    /**
     * 所有本地业务包 bid 列表
     */
    private val localBids: MutableList<Int> by lazy { loadLocalBidsFromFile() }

    /**
     * 添加本地业务包 bid
     */
    fun addLocalBid(bid: Int) {
        // Skipping duplicates keeps each bid in the list at most once, so loadAllLocalPackageInfo
        // does not return the same package twice.
        if (localBids.contains(bid)) return
        localBids += bid
    }

    /**
     * 清空所有本地业务包 bid
     */
    fun clearLocalBids() {
        localBids.clear()
    }

    /**
     * 清空缓存的业务包信息
     */
    fun clearPackageInfoCached() = cache.evictAll()

    /**
     * 删除本地业务包 bid
     */
    fun deleteLocalBid(bid: Int) {
        localBids.remove(bid)
    }

    /**
     * 获取所有本地业务包Bid
     */
    fun getAllLocalBids(): List<Int> = localBids

    /**
     * 获取所有本地业务包信息
     */
    suspend fun loadAllLocalPackageInfo(): List<PackageInfo> =
        getAllLocalBids().mapNotNull { bid -> getLocalPackageInfo(bid) }

    /**
     * 获取本地的业务包信息
     * 如果缓存中没有则从本地加载，如果本地也加载不到，则返回 null
     */
    fun getLocalPackageInfo(bid: Int): PackageInfo? {
        // A cached entry with localVersion 0 counts as not loaded and is re-read from config.json;
        // if that read gives null, null is returned and the old cached entry is left untouched.
        var packageInfo = cache[bid]
        if (packageInfo == null || packageInfo.localVersion == 0) {
            packageInfo = loadPackageInfoFromLocal(bid) ?: return null
            cache.put(bid, packageInfo)
        }
        return packageInfo
    }

    /**
     * 移除缓存的业务包信息
     */
    fun removePackageInfoCachedByBid(bid: Int) {
        cache.remove(bid)
    }

    /**
     * 更新本地的业务包信息
     */
    fun updateLocalPackageInfo(packageInfo: PackageInfo) {
        OfflineLogger.d(TAG, "updatePackageInfo $packageInfo")
        // The cache is updated first, so later getLocalPackageInfo calls see this object even when
        // the file write below is skipped or fails.
        cache.put(packageInfo.bid, packageInfo)

        // 写入配置文件标明已经过期
        if (packageInfo.isLocalExpired) {
            try {
                packageInfo.configJson?.put("expired", 1)
            } catch (e: JSONException) {
                OfflineLogger.e(TAG, "bid[${packageInfo.bid}] json put data fail!", e)
            }

            // The flag is only written back when config.json already exists, so no new config file
            // is created for a package directory that lacks one.
            val configPath = fileFinder.getPackageRootPathOfBid(packageInfo.bid) + File.separator + "config.json"
            if (File(configPath).exists()) packageInfo.configJson?.let { FileUtil.writeJSON(configPath, it) }
        }
    }

    /**
     * 从文件系统中加载所有的业务包bid列表
     */
    private fun loadLocalBidsFromFile(): MutableList<Int> {
        return try {
            // Accepted names are all digits, so toInt turns a directory named "1024" into bid
            // 1024; if list returns null for the root, the result is an empty list.
            File(fileFinder.getRootPath()).list { dir, name -> isValidBidDir(dir, name) }
                ?.map { it.toInt() }.orEmpty().toMutableList()
        } catch (e: IOException) {
            OfflineLogger.e(TAG, "load bid from file failed, e=${e.message}", e)
            mutableListOf()
        }
    }

    /**
     * 使用目录 [bidRootDir] 和目录名 [fileName] 判断是否为有效业务目录
     */
    private fun isValidBidDir(bidRootDir: File, fileName: String): Boolean {
        // A name is accepted only when it is all digits and the package path built from it
        // contains config.json; a non-numeric name falls back to bid 0 for the path but fails the
        // digit check anyway.
        val isDirAndNumeric = bidRootDir.isDirectory && Regex("\\d+").matches(fileName)
        val configFile = File(
            StringBuilder()
                .append(fileFinder.getPackageRootPathOfBid(fileName.toIntOrNull() ?: 0))
                .append(File.separator)
                .append("config.json")
                .toString()
        )

        return isDirAndNumeric && configFile.exists()
    }

    /**
     * 从使用配置文件中获取指定 [bid] 的业务包信息
     */
    private fun loadPackageInfoFromLocal(bid: Int): PackageInfo? {
        val configPath = StringBuilder()
            .append(fileFinder.getPackageRootPathOfBid(bid))
            .append(File.separator)
            .append("config.json")
            .toString()

        // When readJSON yields null, the package is treated as not present locally and is not
        // cached.
        val configJson = FileUtil.readJSON(configPath)?: run {
            OfflineLogger.i(TAG, "$bid local config not exist")
            return null
        }

        // The returned object starts from the bid alone and gets its other fields from
        // convertFromConfigFile.
        return PackageInfo(bid).also { it.convertFromConfigFile(configJson) }
    }
}
