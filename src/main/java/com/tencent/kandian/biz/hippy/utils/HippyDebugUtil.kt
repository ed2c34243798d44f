package com.tencent.kandian.biz.hippy.utils

import com.tencent.kandian.base.app.application
import com.tencent.kandian.config.local.LocalConfig
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

/**
 * Debug switches of the Hippy pages (whether a module runs in debug mode, and which) and the bundles kept on this
 * device: each module's bundles lie under `<files>/hippy/<module>/<version>/`, with the `config` they came with.
 */
object HippyDebugUtil {
    private const val KEY_DEBUG = "hippy_debug_enable"
    private const val KEY_DEBUG_MODULE = "hippy_debug_module"

    fun bundleRoot(module: String): File = File(application.filesDir, "hippy/$module")

    fun enableDebug(enable: Boolean) = LocalConfig.setBoolean(KEY_DEBUG, enable, false)

    fun isDebugEnabled(): Boolean = LocalConfig.getBoolean(KEY_DEBUG, false, false)

    fun enableDebugModule(module: String) = LocalConfig.setString(KEY_DEBUG_MODULE, module, false)

    /** The module in debug mode, or null while debugging is off. */
    fun getHippyBundleName(): String? =
        if (isDebugEnabled()) LocalConfig.getString(KEY_DEBUG_MODULE, "", false).ifEmpty { null } else null

    /** The module's bundles, oldest version first: `{"version": n, "config": text of its config file}`. */
    fun getModuleInfo(module: String): JSONArray {
        val versions = bundleRoot(module).listFiles()?.mapNotNull { it.name.toIntOrNull() }?.sorted().orEmpty()
        return JSONArray(versions.map { version ->
            val config = File(bundleRoot(module), "$version/config")
            JSONObject().put("version", version).put("config", if (config.isFile) config.readText() else "")
        })
    }

    fun deleteModule(module: String, version: Int) {
        File(bundleRoot(module), version.toString()).deleteRecursively()
    }
}
