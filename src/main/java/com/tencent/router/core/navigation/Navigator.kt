/*
 * Keeps the host-to-Activity table and opens URIs against it. open asks the callback's beforeOpen
 * first. It then calls realOpen directly or routes the RouteMeta through the interceptor service,
 * which may resume later through onContinue. realOpen wraps doOpen and reports afterOpen or
 * onError to the callback. doOpen looks up the mapping, builds and resolves the intent, starts it
 * and applies transitions. Pages must be registered before they can be opened.
 */
package com.tencent.router.core.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.tencent.router.core.Router
import com.tencent.router.core.RouteMeta
import com.tencent.router.core.RouterCallback
import com.tencent.router.core.ext.hostAndPath
import com.tencent.router.core.intercept.InterceptorCallback
import com.tencent.router.core.intercept.InterceptorService

class Navigator {
    /**
     * This is lazy, so the service is looked up only when the first intercepted open happens.
     */
    private val interceptorService: InterceptorService by lazy {
        Router.getService(
            InterceptorService::class.java
        )
    }

    /**
     * Duplicates are kept. Lookups return the first match, so registering a host again does not
     * replace it.
     */
    private val pageMapping = arrayListOf<PageInfo>()

    /**
     * does pageMapping contain host
     */
    internal fun contains(host: String): Boolean = pageMapping.any { it.host == host }

    /**
     * 注册页面
     */
    internal fun register(host: String, activity: Class<out Activity>) {
        pageMapping.add(PageInfo(host, activity))
    }

    /**
     * unregister all
     */
    internal fun unregisterAll() {
        pageMapping.clear()
    }

    /**
     * 获取 Intent
     */
    internal fun getIntent(context: Context, uriStr: String): Intent? {
        val uri = getValidUri(uriStr) ?: return null
        return getIntent(context, uri)
    }

    /**
     * 获取 Intent
     */
    internal fun getIntent(context: Context, uri: Uri): Intent? {
        // No RouteMeta is passed, so the extras come only from the URI's query.
        val mapping = getMapping(uri.hostAndPath()) ?: return null
        val intent = buildIntent(context, uri, mapping.activity)
        if (!isIntentExist(context, intent)) {
            return null
        }
        return intent
    }

    /**
     * open uri
     */
    internal fun open(
        context: Context,
        uriStr: String,
        requestCode: Int,
        callback: RouterCallback?
    ): Boolean {
        val uri: Uri = getValidUri(uriStr) ?: return false
        return open(context, uri, requestCode, null, callback)
    }

    /**
     * uri 跳转入口，后续如果 [RouteMeta] 不为空则会尝试走拦截器
     * @param context, for start activity
     * @param uri, from openUri
     * @param requestCode 小于 0：startActivity 大于等于 0：startForResult
     * @param routeMeta 描述跳转的数据
     * @param callback null has no effect
     *
     * 如果配置了拦截器，则返回 true， 其他地方触发拦截器不返回 true
     */
    internal fun open(
        context: Context,
        uri: Uri,
        requestCode: Int,
        routeMeta: RouteMeta?,
        callback: RouterCallback?
    ): Boolean {
        // Returning true from beforeOpen vetoes the open. The result is false and no other
        // callback runs.
        if (callback != null && callback.beforeOpen(context, uri)) {
            return false
        }
        // On this path the return value is the real open result.
        if (routeMeta == null || routeMeta.isNotIntercepted) {
            return realOpen(context, uri, requestCode, routeMeta, callback)
        }
        routeMeta?.let {
            // The RouteMeta handed to onContinue, possibly altered, is the one used for opening.
            interceptorService.doInterception(it, object : InterceptorCallback {
                override fun onContinue(routeMeta: RouteMeta) {
                    realOpen(context, uri, requestCode, routeMeta, callback)
                }

                override fun onInterrupt(reason: String) {
                    callback?.onInterrupt(it, reason)
                }
            })
        }
        // True only means interception has started. The page may open later or never, and the
        // callback is told which.
        return true
    }

    /**
     * The whole host-and-path string must equal the registered key exactly.
     */
    private fun getMapping(hostAndPath: String): PageInfo? =
        pageMapping.firstOrNull { it.host == hostAndPath }

    private fun realOpen(
        context: Context,
        uri: Uri,
        requestCode: Int,
        routeMeta: RouteMeta?,
        callback: RouterCallback?
    ): Boolean {
        var success = false
        var throwable: Throwable? = null
        try {
            success = doOpen(context, uri, requestCode, routeMeta)
        } catch (th: Throwable) {
            throwable = th
            // Without a callback the error propagates to the caller. With one, it is reported
            // through onError instead.
            if (callback == null) {
                throw th
            }
        }
        if (success) {
            callback?.afterOpen(context, uri)
        } else {
            // onError also fires when doOpen simply returned false. In that case throwable is
            // null.
            callback?.onError(context, uri, throwable)
        }
        return success
    }

    /**
     * real open
     */
    internal fun doOpen(
        context: Context,
        uri: Uri,
        requestCode: Int,
        routeMeta: RouteMeta? = null
    ): Boolean {
        val mapping = getMapping(uri.hostAndPath()) ?: return false
        val intent = buildIntent(context, uri, mapping.activity, routeMeta)
        if (!isIntentExist(context, intent)) {
            return false
        }
        // A requestCode of 0 or more needs an Activity to receive the result. Any other context
        // returns false without starting anything.
        if (requestCode >= 0) {
            if (context !is Activity) {
                return false
            }
            ActivityCompat.startActivityForResult(
                context,
                intent,
                requestCode,
                routeMeta?.optionsBundle
            )
        } else {
            ContextCompat.startActivity(context, intent, routeMeta?.optionsBundle)
        }

        val enterAnim = routeMeta?.enterAnim
        val exitAnim = routeMeta?.exitAnim
        // The transition is applied only when both animations are set and the context is an
        // Activity.
        if (enterAnim != null && exitAnim != null && context is Activity) {
            context.overridePendingTransition(enterAnim, exitAnim)
        }
        return true
    }
}
