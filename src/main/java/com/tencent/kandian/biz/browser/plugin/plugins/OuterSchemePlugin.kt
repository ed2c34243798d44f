/*
 * Opens links in external apps by their schema. Schema-to-package pairs come from a remote JSON
 * list, loaded on first use into a map in the companion object that all instances share, with
 * weixin and mqqapi defaults added when missing. handleSchema returns true only after the mapped
 * package is found installed and an ACTION_VIEW intent for the URL has been started. Otherwise it
 * shows a not-installed toast or simply declines.
 */
package com.tencent.kandian.biz.browser.plugin.plugins

import android.content.Intent
import android.net.Uri
import com.tencent.kandian.R
import com.tencent.kandian.base.ktx.getTopContext
import com.tencent.kandian.base.ktx.isAppInstall
import com.tencent.kandian.base.util.toast.ToastType
import com.tencent.kandian.base.util.toast.showToast
import com.tencent.kandian.biz.browser.plugin.BaseWebViewSchemaPlugin
import com.tencent.kandian.biz.browser.plugin.data.WebViewSchemaParam
import com.tencent.kandian.config.remote.RemoteConfig
import com.tencent.kandian.log.QLog
import com.tencent.kandian.repo.aladdin.Config555
import org.json.JSONArray
import org.json.JSONObject

/**
 *
 * 唤起其他APP的 Schema
 * <p>
 * 如果App未安装，暂不支持提示下载
 */
class OuterSchemePlugin : BaseWebViewSchemaPlugin() {

    /**
     * Expects a JSON array of objects with string "protocol" and "package" fields. Any parse or
     * cast error is logged and ends the loop, keeping the pairs read before it.
     */
    private fun initSchemeMap() {
        val configStr = RemoteConfig.get(Config555::class.java).schemeList()
        try {
            val jsonArray = JSONArray(configStr)
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.get(i) as JSONObject
                val protocolObj = jsonObject.opt("protocol") as String
                val packageObj = jsonObject.opt("package") as String
                schemeMap[protocolObj] = packageObj
            }
        } catch (e: Exception) {
            QLog.eWithReport(TAG, e.message, e)
        }

        // The defaults are added even when the remote list failed, so the map is never empty after
        // this call.
        if (!schemeMap.containsKey("weixin")) {
            schemeMap["weixin"] = "com.tencent.mm"
        }
        if (!schemeMap.containsKey("mqqapi")) {
            schemeMap["mqqapi"] = "com.tencent.mobileqq"
        }
    }

    override fun handleSchema(param: WebViewSchemaParam): Boolean {
        // Since the map is never empty after loading, the remote list is read once per process,
        // and later config changes are not seen.
        if (schemeMap.isEmpty()) {
            initSchemeMap()
        }

        if (!schemeMap.containsKey(param.schema)) return false

        // With no host activity the link is declined before installation is checked.
        val activity = pluginEngine?.activity ?: return false
        val isInstalled = isAppInstall(getTopContext(), schemeMap[param.schema])
        if (isInstalled) {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(param.url))
            activity.startActivity(intent)
            return true
        }

        val toastMsg = activity.getString(R.string.app_not_installed)
        showToast(toastMsg, ToastType.INFO)

        return false
    }

    override fun needCallJs4OpenApi(): Boolean = false

    companion object {
        private const val TAG = "OuterSchemePlugin"
        private val schemeMap: MutableMap<String, String> = mutableMapOf()
    }
}
