/*
 * Shared helpers for offline Proteus templates: asset file names and config keys, a QQHashMap of
 * template factories keyed by bid, and a per-bid cache of offline config results. A template list
 * comes from reading a manifest asset line by line through readInputStreamLines. Factory access is
 * synchronized on this object, while config results sit in a concurrent map and stay cached until
 * resetCache removes them. Pre-caching runs on the file thread.
 */
package com.tencent.kandian.biz.pts.uitl

import android.content.res.AssetManager

import com.tencent.commonsdk.cache.QQHashMap
import com.tencent.kandian.biz.pts.MemoryCacheConstants
import com.tencent.kandian.biz.pts.factory.TemplateFactory
import com.tencent.kandian.biz.pts.loaders.ProteusSettingUtil
import com.tencent.kandian.log.QLog
import com.tencent.kandian.thread.fileThread

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.util.concurrent.ConcurrentHashMap

object OfflineUtils {
    val TAG = "OfflineUtils"
    val PROTEUS_ASSET_FOLDER = "proteus"
    val TEMPLATE_DIR_NAME = "styles"
    val MANIFEST_FILENAME = "manifest"
    val DATAMAP_FILENAME = "style_map.geojson"
    val GLOBAL_VARIABLE_FILENAME = "global_variable.geojson"
    val PROTEUS_CONFIG_FILENAME = "proteus_config.geojson"
    val TEMPLATE_FILE_EXTENSION = ".geojson"

    var PROTEUS_CONFIG_KEY_VERSION_ID: String = "version_id"
    var PROTEUS_CONFIG_KEY_SUPPORT_MIN_VERSION_ID: String = "support_min_version_id"
    var PROTEUS_CONFIG_KEY_IS_MERGED: String = "is_merged"
    val PROTEUS_CONFIG_KEY_COLUMN_COUNT: String = "column_count"
    val PROTEUS_CONFIG_KEY_EXPOSE_T_NAME: String = "expose_t_name"
    val PROTEUS_CONFIG_KEY_CLICK_T_NAME: String = "click_t_name"
    val PROTEUS_CONFIG_KEY_JS_FILE_NAME: String = "js_file_name"
    val PROTEUS_CONFIG_KEY_IS_SUPPORT_PULL_REFRESH_NAME: String = "is_support_pull_refresh"
    val PROTEUS_CONFIG_KEY_STYLE_ID_NAME: String = "style_ID"
    val PROTEUS_CONFIG_KEY_CGI_NAME: String = "cgi"
    val PROTEUS_CONFIG_KEY_REQUEST_PRE_PROCESS_NAME: String = "request_pre_process"
    val PROTEUS_CONFIG_KEY_RECEIVE_PRE_PROCESS_NAME: String = "receive_pre_process"
    val PROTEUS_CONFIG_KEY_IS_NEED_ID_LIST_NAME: String = "is_need_id_list"
    val PROTEUS_CONFIG_KEY_HEAD_NAME: String = "header"
    val PROTEUS_CONFIG_KEY_BODY_NAME: String = "body"

    val TEMPLATE_DP_FOLDER = "dp"
    val TEMPLATE_DP_ENVIRONMENT_ID: String = "dp_environment_id"

    /**
     * Result of an offline config check; it starts invalid with errorCode ERROR_CODE_ORTHER until
     * code sets otherwise.
     */
    class ConfigData {
        companion object {
            const val ERROR_CODE_NOFILE = 1001 // 文件错误
            const val ERROR_CODE_ORTHER = 1002 // 其他类型错误
        }

        var isValid: Boolean = false
        // 错误码//默认为其他
        var errorCode: Int = ERROR_CODE_ORTHER
        //额外键值数据
        val extraConfigMap: HashMap<String, String> = HashMap()
    }

    private val templateFactoryMap = QQHashMap<String, TemplateFactory>(
        MemoryCacheConstants.LRUCACHE_KANDIAN_OFFLINE_STYLE, 10, 10000
    )
    /**
     * Holds one ConfigData per bid; an entry stays until resetCache removes it.
     */
    private val sConfigMap = ConcurrentHashMap<String, ConfigData>()

    @Throws(IOException::class)
    fun listTemplateFilesFromAsset(assetManager: AssetManager, baseFolderPath: String): List<String>? {
        // Opens "<baseFolderPath>/manifest", so "proteus/styles" gives "proteus/styles/manifest".
        // A failed open throws IOException to the caller, but read errors are handled inside
        // readInputStreamLines, which returns null only on OutOfMemoryError.
        val inputStream = assetManager.open("$baseFolderPath/$MANIFEST_FILENAME")
        return readInputStreamLines(inputStream)
    }

    @Synchronized
    fun putTemplateFactory(bid: String?, templateFactory: TemplateFactory?) {
        templateFactoryMap.put(bid, templateFactory)
    }

    @Synchronized
    fun getTemplateFactory(bid: String?): TemplateFactory? {
        return templateFactoryMap[bid]
    }

    /**
     * Line breaks are dropped, so "a\nb" becomes "ab". An IOException mid-read returns the text
     * read so far, only OutOfMemoryError returns null, and the stream is closed in every case.
     */
    fun readInputStreamAsString(inputStream: InputStream): String? {
        val reader = BufferedReader(InputStreamReader(inputStream))
        val sb = StringBuilder()
        try {
            var line: String?
            while ((reader.readLine().also { line = it }) != null) {
                sb.append(line)
            }
        } catch (e: IOException) {
            QLog.d(TAG, 1, "fail to read string from input stream")
        } catch (e: OutOfMemoryError) {
            QLog.d(TAG, 1, "fail to read string from input stream due to OOM")
            return null
        } finally {
            try {
                inputStream.close()
            } catch (e: IOException) {
            }
        }
        return sb.toString()
    }

    /**
     * Same error handling as readInputStreamAsString, but each line becomes its own list element;
     * an IOException leaves a partial list.
     */
    fun readInputStreamLines(inputStream: InputStream): MutableList<String>? {
        val result: MutableList<String> = ArrayList()
        val reader = BufferedReader(InputStreamReader(inputStream))
        try {
            var line: String?
            while ((reader.readLine().also { line = it }) != null) {
                // The loop condition has already checked that line is not null, so the non-null
                // assertion cannot fail here.
                result.add(line!!)
            }
        } catch (e: IOException) {
            QLog.d(TAG, 1, "fail to read string from input stream")
        } catch (e: OutOfMemoryError) {
            QLog.d(TAG, 1, "fail to read string from input stream due to OOM")
            return null
        } finally {
            try {
                inputStream.close()
            } catch (e: IOException) {
            }
        }
        return result
    }


    fun checkOffLineProteusConfig(bid: String): ConfigData {
        // A cached entry is returned without checking again, even when it is invalid.
        sConfigMap[bid]?.let { return it }
        val data = ConfigData()
        //没有离线包
        QLog.d(TAG, 1, "checkOffLineProteusConfig: offline root dir is null")
        // This path always stores an invalid entry, so every later call for this bid returns it
        // until resetCache(bid) is called.
        data.isValid = false
        //缓存 保证在内存中仅加载一次
        sConfigMap[bid] = data
        return data
    }

    fun resetCache(bid: String?) {
        sConfigMap.remove(bid)
    }

    fun init() {
        ProteusSettingUtil.init()
    }

    fun preCache(isBackground: Boolean) {
        // PreCache runs on the file thread, so this returns before the caching work is done.
        fileThread { PreCache(isBackground).run() }
    }
}
