package com.tencent.kandian.biz.browser.plugin

import android.app.Activity
import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.tencent.kandian.biz.browser.inter.ICallJs
import com.tencent.kandian.biz.browser.plugin.data.WebViewEventParam
import com.tencent.kandian.biz.browser.plugin.data.WebViewSchemaParam
import com.tencent.kandian.biz.browser.plugin.plugins.CommonEventWebViewPlugin
import com.tencent.kandian.biz.browser.plugin.plugins.JsBridgeWebViewSchemaPlugin
import com.tencent.kandian.biz.browser.plugin.plugins.KandianWebViewSchemaPlugin
import com.tencent.kandian.biz.browser.plugin.plugins.OuterSchemePlugin
import com.tencent.kandian.biz.browser.view.KdWebView

/**
 * The plugins of one web view: the schema plugins get each url the page navigates to, every plugin
 * gets the page's events and the host's lifecycle, and their calls into the page go through the
 * web view.
 */
class WebViewPluginEngine : ICallJs {

    var webView: KdWebView? = null
        private set
    var activity: Activity? = null
    var fragment: Fragment? = null

    /** Order is priority: "jsbridge", then "kandianapi", then other apps' schemes. */
    private val schemaPlugins: List<BaseWebViewSchemaPlugin> = listOf(
        JsBridgeWebViewSchemaPlugin(),
        KandianWebViewSchemaPlugin(),
        OuterSchemePlugin(),
    )
    private val plugins: List<BaseWebViewPlugin> = schemaPlugins + CommonEventWebViewPlugin()

    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_START -> plugins.forEach { it.onStart() }
            Lifecycle.Event.ON_RESUME -> plugins.forEach { it.onResume() }
            Lifecycle.Event.ON_PAUSE -> plugins.forEach { it.onPause() }
            Lifecycle.Event.ON_STOP -> plugins.forEach { it.onStop() }
            Lifecycle.Event.ON_DESTROY -> plugins.forEach { it.onDestroy() }
            else -> Unit
        }
    }

    fun init(webView: KdWebView) {
        this.webView = webView
        plugins.forEach {
            it.setupEngine(this)
            it.onCreate()
        }
    }

    fun setupLifecycleOwner(owner: LifecycleOwner) {
        owner.lifecycle.addObserver(lifecycleObserver)
    }

    /** True when a schema plugin took the url, so the web view must not load it. */
    fun shouldOverrideUrlRequest(url: String): Boolean {
        val schema = Uri.parse(url).scheme ?: return false
        val param = WebViewSchemaParam(url, schema)
        return schemaPlugins.any { it.handleSchema(param) }
    }

    /** Hands the event to each plugin in turn until one handles it. */
    fun handleEvent(param: WebViewEventParam): Boolean = plugins.any { it.handleEvent(param) }

    override fun callJs(script: String) {
        webView?.callJs(script)
    }

    override fun callJs(method: String, vararg args: String) {
        webView?.callJs(method, *args)
    }

    override fun callJs4OpenApi(sn: Long, retCode: Int, vararg data: String) {
        webView?.callJs4OpenApi(sn, retCode, *data)
    }
}
