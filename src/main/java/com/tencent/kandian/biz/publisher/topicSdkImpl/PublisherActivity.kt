/*
 * Hosts any SDK page inside one generic activity. onCreate reads a class name from the page
 * bundle, creates it by reflection as a PageProxy, attaches a PageImpl and uses the view it builds
 * as content. Lifecycle, back, result and state events are then forwarded to that proxy, with
 * finish wrapped by before and after hooks. A missing or unloadable class finishes the activity
 * before pageProxy is set.
 */
package com.tencent.kandian.biz.publisher.topicSdkImpl

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Window
import com.tencent.kandian.base.app.ui.BaseActivity
import com.tencent.kandian.log.QLog
import com.tencent.tkd.topicsdk.interfaces.PageProxy

class PublisherActivity : BaseActivity() {

    private lateinit var pageProxy: PageProxy

    /**
     * The status bar stays light unless the UI mode's night bits equal UI_MODE_NIGHT_YES.
     */
    override fun isLightStatusBarColor() = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK != Configuration.UI_MODE_NIGHT_YES

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android only accepts window features before content is set, so this precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        /** 从这里获取页面实例 ID */
        val pageId = (intent.getBundleExtra("key_publisher_page_bundle"))?.getString(PAGE_ID)
        // Without a page class name nothing can be built, so the activity closes at once.
        if (pageId.isNullOrEmpty()) {
            finish()
            return
        }

        try {
            /** 通过反射初始化页面类 */
            this.pageProxy = (classLoader.loadClass(pageId).newInstance() as PageProxy).apply {
                attachPage(PageImpl(this@PublisherActivity))
            }
        } catch (e: Exception) {
            // finish runs while pageProxy is still unassigned, which is why finish checks
            // isInitialized.
            finish()
            QLog.eWithReport(TAG, "init class $pageId error")
            return
        }

        // The page builds its view with no parent container and receives the same bundle that
        // supplied pageId.
        val pageInflateView = pageProxy.onCreateView(
            LayoutInflater.from(this),
            null,
            intent.getBundleExtra("key_publisher_page_bundle")
        )
        setContentView(pageInflateView)
        QLog.d(TAG, "open page: $pageId success.")

    }

    /**
     * Each page gets one hook before and one after the activity's own finish, in that order.
     */
    override fun finish() {
        // 页面初始化失败时 pageProxy 可能尚未赋值
        val initialized = ::pageProxy.isInitialized
        if (initialized) pageProxy.beforeActivityFinish()
        super.finish()
        if (initialized) pageProxy.afterActivityFinish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Guarded because a failed onCreate finishes the activity before pageProxy is assigned.
        if (::pageProxy.isInitialized) pageProxy.onDestroyView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        pageProxy.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // A page returning true has consumed back; false lets the activity finish.
        if (!pageProxy.onBackEvent()) {
            finish()
        }
    }

    override fun onPause() {
        super.onPause()
        pageProxy.onPause()
    }

    override fun onResume() {
        super.onResume()
        pageProxy.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        pageProxy.onSaveInstanceState(outState)
    }

    companion object {
        private const val TAG = "PublisherActivity"
        private const val PAGE_ID = "pageId"
    }
}
