/*
 * Handles WebView links whose schema is exactly "kandianapi" by passing the parsed URL to
 * JumpHandler.processUri and reporting the link handled; any other schema is declined with false.
 */
package com.tencent.kandian.biz.browser.plugin.plugins

import android.net.Uri
import com.tencent.kandian.biz.browser.plugin.BaseWebViewSchemaPlugin
import com.tencent.kandian.biz.browser.plugin.data.WebViewSchemaParam
import com.tencent.kandian.biz.main.JumpHandler

/**
 *
 * 业务：kandian Schema
 */
class KandianWebViewSchemaPlugin : BaseWebViewSchemaPlugin() {

    override fun handleSchema(param: WebViewSchemaParam): Boolean {
        if (param.schema != "kandianapi") return false

        JumpHandler.processUri(Uri.parse(param.url))
        return true
    }

    override fun needCallJs4OpenApi(): Boolean = false
}
