/*
 * Lets the host app plug platform hooks into the SDK through a subclass that carries an Android
 * Context. Only postTaskToThread has to be implemented. Every cookie, remote-debug, web-proxy,
 * WebView cache, web screenshot, HTML source and local-storage hook returns false or null by
 * default. Callers should read that as not supported or not done. Subclasses override only the
 * hooks their environment can serve.
 */
package com.tencent.raftlog.sdk

import android.content.Context
import com.tencent.raftlog.sdk.utils.LocalStorage
import com.tencent.raftlog.sdk.utils.WebShotBitmapCallback
import java.io.File

/**
 * RFLS运行环境
 * 运行环境是为了划分不同的上下文
 *
 * @param context    上下文
 */
abstract class RFLRuntime(var context: Context) {
    /**
     * 投递任务到线程上运行
     * 主要用于让接口在指定的线程上运行
     *
     * @param task          操作
     * @param delayMillis   延迟时间
     */
    abstract fun postTaskToThread(task: Runnable, delayMillis: Long)

    /**
     * 删除cookie信息
     * @param domains 域名列表
     * @param keys    key列表
     */
    open fun deleteCookieByHost(domains: List<String>?, keys: List<String>?): Boolean {
        // The default returns false without touching any cookie.
        return false
    }

    open fun getCookieByHost(host: String?): List<Map<String, Any>>? {
        return null
    }

    /**
     * 开始抓取webview页面
     * @return 是否开始成功
     */
    open fun startRemoteDebug(jsUrl: String): Boolean {
        return false
    }

    /**
     * 停止抓取web
     * @return 是否停止web抓取成功
     */
    open fun stopRemoteDebug(): Boolean {
        return false
    }

    /**
     * 开始Web抓取
     * @return 是否开始抓取成功
     */
    open fun startWebProxy(params: String): Boolean {
        return false
    }

    /**
     * 停止WebProxy抓取
     * @return true/false
     */
    open fun stopWebProxy(): Boolean {
        return false
    }

    open fun deleteWebViewCache(): Boolean {
        return false
    }

    open fun startHttpColor(): Boolean {
        return false
    }

    open fun stopHttpColor(): Boolean {
        return false
    }

    open fun getWebViewCacheFile(): Boolean {
        return false
    }

    open fun getWebViewCacheFileByUrl(url: String): Boolean {
        return false
    }

    /**
     * 获取指定url的webShotBitmap
     */
    open fun getWebShotBitmap(url: String, callback: WebShotBitmapCallback): Boolean {
        // The default returns false and never invokes the callback, so a caller waiting on it gets
        // no result.
        return false
    }

    /**
     * 获取指定url的html原文
     */
    open fun getHtmlSource(url: String): File? {
        // A null File means no HTML source was produced, so callers must handle that case.
        return null
    }

    open fun getLocalStorageValues(url: String, callback: LocalStorage.LocalStorageCallback): Boolean {
        return false
    }

    open fun removeLocalStorageValues(url: String, callback: LocalStorage.LocalStorageCallback): Boolean {
        return false
    }
}
