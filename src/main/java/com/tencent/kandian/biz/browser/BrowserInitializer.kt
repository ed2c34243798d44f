/*
 * Startup initializer that keeps browser cookies for URL in step with login state and preloads a
 * WebView. onCreate plants cookies if a stored login exists and subscribes to login-info update
 * events to plant them again. It then refreshes temporary login info and registers itself for
 * activity callbacks. Of those callbacks, only onActivityCreated does work, preloading a WebView
 * whenever a MainActivity is created.
 */
package com.tencent.kandian.biz.browser

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import com.tencent.kandian.base.app.BaseInitializer
import com.tencent.kandian.base.app.accountRepository
import com.tencent.kandian.base.app.application
import com.tencent.kandian.base.app.kdId
import com.tencent.kandian.biz.browser.cookie.BrowserCookieManager
import com.tencent.kandian.biz.browser.util.WebViewManager
import com.tencent.kandian.biz.login.event.HttpLoginInfoUpdateEvent
import com.tencent.kandian.biz.main.MainActivity
import com.tencent.kandian.log.QLog
import com.tencent.kandian.startup.annotation.AppInitializer
import com.tencent.lifecycleeventbus.EventObserver
import com.tencent.lifecycleeventbus.LifecycleEventBus
import com.tencent.lifecycleeventbus.ThreadMode

@AppInitializer
class BrowserInitializer: BaseInitializer(), Application.ActivityLifecycleCallbacks {

    override fun onCreate(context: Context, processName: String) {
        val httpLoginInfo = accountRepository.queryHttpLoginInfo()
        // Logs only whether dKey is empty, never its value.
        QLog.i(TAG, "kdId:${kdId}、 dkeyEmpty:${httpLoginInfo.dKey.isEmpty()}")
        // 登录状态初始化cookie
        if (httpLoginInfo.kdId != 0L && httpLoginInfo.dKey.isNotEmpty()) {
            BrowserCookieManager.get().plant(context, URL)
        }
        // 登录状态改变，cookie需要更新
        LifecycleEventBus.observeForever(ThreadMode.ORIGIN, HttpLoginInfoUpdateEvent::class.java,
            EventObserver {
                // 登录信息更新后，重新播种 cookie
                val loginInfo = accountRepository.queryHttpLoginInfo()
                QLog.i(TAG, "HttpLoginInfoUpdateEvent:kdId:${kdId},dkeyEmpty:${loginInfo.dKey.isEmpty()}")
                // Unlike the startup path, this plants cookies without checking kdId or dKey, so
                // it also runs after a logout-style update.
                BrowserCookieManager.get().plant(context, URL)
            })
        accountRepository.updateTempBizLoginInfo()
        // Registered last, so only activities created after onCreate reach the callbacks below.
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Any activity other than MainActivity returns here without preloading.
        activity as? MainActivity ?: return
        WebViewManager.preloadWebView();
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    companion object {
        const val TAG = "BrowserInitializer"
        const val URL = "https://www.portal.example"
    }
}
