/*
 * Marks an object that exposes a WebViewPluginEngine for others to reach.
 */
package com.tencent.kandian.biz.browser.inter

import com.tencent.kandian.biz.browser.plugin.WebViewPluginEngine

interface IWebPluginEngineOwner {
    val webViewPluginEngine: WebViewPluginEngine
}
