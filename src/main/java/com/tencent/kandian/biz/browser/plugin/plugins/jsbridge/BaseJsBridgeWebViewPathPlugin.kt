/*
 * Base for JS-bridge path plugins, setting needCallJs4OpenApi to true for subclasses.
 */
package com.tencent.kandian.biz.browser.plugin.plugins.jsbridge

import com.tencent.kandian.biz.browser.plugin.BaseWebViewPathPlugin

/**
 *
 * 实现此 Plugin 必须接入回调函数
 */
abstract class BaseJsBridgeWebViewPathPlugin : BaseWebViewPathPlugin() {
    override fun needCallJs4OpenApi(): Boolean = true
}
