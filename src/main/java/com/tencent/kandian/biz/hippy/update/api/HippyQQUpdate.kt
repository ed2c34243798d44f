package com.tencent.kandian.biz.hippy.update.api

import com.tencent.kandian.biz.hippy.utils.HippyDebugUtil
import com.tencent.kandian.http.HttpProvider
import com.tencent.kandian.thread.networkThread
import okhttp3.Request
import org.json.JSONObject
import java.io.File

/**
 * Updates a Hippy module's bundle: an online bundle is fetched and kept as the module's next version (see
 * [HippyDebugUtil]), with its address and time as the version's config.
 */
class HippyQQUpdate {

    fun interface UpdateCallback {
        /** [code] 0 when the bundle is kept, -1 when the fetch failed. */
        fun onUpdateResult(code: Int, version: Int)
    }

    fun loadOnlineBundle(url: String, module: String, callback: UpdateCallback?) {
        networkThread {
            val root = HippyDebugUtil.bundleRoot(module)
            val version = (root.listFiles()?.mapNotNull { it.name.toIntOrNull() }?.maxOrNull() ?: 0) + 1
            val dir = File(root, version.toString())
            val temp = File(root, ".$version") // complete before it shows as a version
            val code = try {
                HttpProvider.defaultClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    if (!response.isSuccessful) throw java.io.IOException("HTTP ${response.code}")
                    temp.mkdirs()
                    File(temp, "index.android.js").writeBytes(response.body!!.bytes())
                    File(temp, "config").writeText(
                        JSONObject().put("url", url).put("time", System.currentTimeMillis()).toString())
                    if (!temp.renameTo(dir)) throw java.io.IOException("can't keep version $version")
                }
                0
            } catch (e: Exception) {
                temp.deleteRecursively()
                -1
            }
            callback?.onUpdateResult(code, if (code == 0) version else -1)
        }
    }
}
