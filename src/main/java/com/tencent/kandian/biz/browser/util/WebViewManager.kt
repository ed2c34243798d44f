/*
 * Builds configured KdWebView instances and starts the X5 browser core once per process.
 * getWebView creates the view around a MutableContextWrapper of the activity and applies the
 * shared settings from init. It attaches the download extension only when the X5 core is active,
 * then hands the activity, the fragment and a lifecycle owner to the view's plugin engine.
 * initX5CoreIfNeed and preloadWebView share the coreInitiated flag, so the core setup runs at most
 * once; preloadWebView moves that work to a background thread only while the flag is still false.
 */
package com.tencent.kandian.biz.browser.util

import android.annotation.SuppressLint
import android.app.Activity
import android.content.MutableContextWrapper
import android.content.pm.PackageManager
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner

import com.tencent.kandian.base.app.application
import com.tencent.kandian.base.ktx.processName
import com.tencent.kandian.biz.browser.extension.DownloadQQBrowserExtension
import com.tencent.kandian.biz.browser.view.KdWebView
import com.tencent.kandian.log.QLog
import com.tencent.kandian.thread.normalThread
import com.tencent.smtt.sdk.QbSdk
import com.tencent.smtt.sdk.WebAccelerator
import com.tencent.smtt.sdk.WebSettings

import java.util.LinkedHashMap
import java.util.concurrent.atomic.AtomicBoolean

object WebViewManager {
    private const val TAG = "WebViewManager"

    /**
     * Set to true the first time initX5CoreIfNeed claims the setup and never reset, so every later
     * call skips initialization.
     */
    private val coreInitiated = AtomicBoolean(false)

    @SuppressLint("SetJavaScriptEnabled")
    private fun init(webSettings: WebSettings, isX5: Boolean) {
        QLog.i(TAG, "#init")
        webSettings.apply {
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
            savePassword = false
            saveFormData = false
            builtInZoomControls = true //设定支持缩放

            useWideViewPort = true // 宽viewport
            loadWithOverviewMode = true // 自适应屏幕
            pluginState = WebSettings.PluginState.ON

            val pm = application.packageManager
            // Hides the on-screen zoom buttons when the device reports multitouch, because pinch
            // zoom is then available; if the feature query throws, the error is logged and treated
            // as unsupported, so the buttons stay visible.
            val support = try {
                (pm.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN_MULTITOUCH)
                        || pm.hasSystemFeature(PackageManager.FEATURE_FAKETOUCH_MULTITOUCH_DISTINCT))
            } catch (e: RuntimeException) {
                QLog.eWithReport(TAG, e.message, e,
                    "com/tencent/kandian/biz/browser/util/WebViewManager", "init", "126")
                false
            }
            displayZoomControls = !support

            this.setPluginsEnabled(true)
            // 设置可以运行JS脚本
            this.javaScriptEnabled = true
            // 设置可以访问文件
            allowContentAccess = true
            // 打开本地缓存提供JS调用
            databaseEnabled = true;
            // 启用DOM storage API
            domStorageEnabled = true;
            //启用应用cache api
            setAppCacheEnabled(true);

            // Suffix from the part of the process name after the last colon, e.g. "app:web" gives
            // "_web", so each process gets its own database and app cache directories; a name with
            // no colon, or no name at all, gives no suffix.
            var processTag = ""
            processName(application)?.also {
                val idx = it.lastIndexOf(':')
                if (idx > -1) {
                    processTag = "_" + it.substring(idx + 1)
                }
            }
            setDatabasePath(application.getDir("database" + processTag, 0).path)
            setAppCachePath(application.getDir("appcache" + processTag, 0).path)
            this.mediaPlaybackRequiresUserGesture = false //设置视频自动播放

            this.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

            // Reads the core's default user agent first so BrowserUtil derives the new value from
            // it.
            val uaStr = this.userAgentString
            this.setUserAgentString(BrowserUtil.getWebViewUserAgent(uaStr, isX5))
        }

    }

    fun getWebView(activity: Activity, fragment: Fragment?): KdWebView {
        // MutableContextWrapper lets the view's base context be swapped later without rebuilding
        // the view; init runs right after construction, before anything is loaded.
        val kdWebView = KdWebView(MutableContextWrapper(activity))
        init(kdWebView.settings, kdWebView.x5WebViewExtension != null)

        kdWebView.scrollBarStyle = View.SCROLLBARS_INSIDE_OVERLAY
        // A focus failure is logged and reported but does not stop creation of the view.
        try {
            kdWebView.requestFocus()
        } catch (e: Exception) {
            QLog.eWithReport(TAG, e.message, e,
                "com/tencent/kandian/biz/browser/util/WebViewManager", "getWebView", "81")
        }
        // A non-null x5WebViewExtension means the X5 core, not the system WebView, backs this
        // view.
        if (kdWebView!!.x5WebViewExtension != null) {
            QLog.i(TAG, "#getWebView: Current WebView core is X5")
            //设置第三方java api
            kdWebView!!.x5WebViewExtension.setWebViewClientExtension(DownloadQQBrowserExtension(kdWebView))
        } else {
            QLog.i(TAG, "#getWebView: Current WebView core is System")
        }

        kdWebView.isFocusableInTouchMode = true
        kdWebView.pluginEngine.activity = activity
        kdWebView.pluginEngine.fragment = fragment
        // A given fragment wins as lifecycle owner; otherwise the activity is used only if it
        // implements LifecycleOwner, and if not, no owner is set.
        if (fragment != null) {
            kdWebView.pluginEngine.setupLifecycleOwner(fragment)
        } else {
            if (activity is LifecycleOwner) {
                kdWebView.pluginEngine.setupLifecycleOwner(activity as LifecycleOwner)
            }
        }
        return kdWebView
    }

    fun initX5CoreIfNeed() {
        QLog.i(TAG, "#initX5CoreIfNeed: coreInitiated=${coreInitiated.get()}")
        // compareAndSet makes the check and the claim one atomic step, so concurrent callers
        // cannot both run the TBS setup; the flag is set before setup runs, so a failure inside it
        // is not retried.
        if (coreInitiated.compareAndSet(false, true)) {
            val params: MutableMap<String?, Any?> = LinkedHashMap()
            params["use_speedy_classloader"] = true
            params["use_dexloader_service"] = false
            QbSdk.initTbsSettings(params)
            WebAccelerator.initTbsEnvironment(application, 2)
        }
    }

    fun preloadWebView() {
        // This plain check avoids posting a thread task once the core is set up; initX5CoreIfNeed
        // rechecks atomically, so a race here only costs a redundant task that does nothing.
        if (!coreInitiated.get()) {
            normalThread { initX5CoreIfNeed() }
        }
    }
}
