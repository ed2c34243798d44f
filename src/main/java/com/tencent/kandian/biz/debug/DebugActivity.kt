/*
 * A developer debug screen that shows a white title bar, inflates the debug layout and passes the
 * activity to a new DebugIpcHelper in onCreate. Title-bar taps on item codes 1 or 8 close the
 * screen, code 5 shows a toast, and any activity result is echoed as a toast of its result code.
 * Before the activity is torn down, every MenuGroup directly inside the item layout has its
 * expanded flag written to LocalConfig under its title. The companion holds @GlobalScope string
 * keys and mobile-binding verification switches.
 */
package com.tencent.kandian.biz.debug

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.tencent.kandian.R
import com.tencent.kandian.base.app.ui.BaseActivity
import com.tencent.kandian.base.util.toast.showToast
import com.tencent.kandian.base.view.widgets.MenuGroup
import com.tencent.kandian.base.view.widgets.navbar.NavBarCommon
import com.tencent.kandian.base.view.widgets.navbar.OnItemSelectListener
import com.tencent.kandian.biz.debug.ipc.DebugIpcHelper
import com.tencent.kandian.config.annotation.local.GlobalScope
import com.tencent.kandian.config.local.LocalConfig

/**
 * @description Debug Activity 主要用来方便开发调试.
 */
class DebugActivity : BaseActivity() {

    companion object {
        @GlobalScope
        const val MOCK_LOGIN_AS_VISITOR = "mockLoginAsVisitor"
        @GlobalScope
        const val IS_OLD_LOGIN_ACTIVITY = "isOldLoginActivity"
        @GlobalScope
        const val MOCK_OFFLINE_CLIENT_VERSION = "mockOfflineClientVersion"
        @GlobalScope
        const val MOCK_OFFLINE_RETRY_AND_FALLBACK = "mockOfflineRetryAndFallback"

        /**
         * Returns true on every call and does not read bindMobileVerify.
         */
        fun needVerifyBindMobile(): Boolean {
            return true
        }

        /**
         * Mutable process-wide flag kept on the companion, so it outlives any single DebugActivity
         * instance.
         */
        var bindMobileVerify = true
    }

    override fun customStatusBarColor(): Int {
        return 0xff0000ff.toInt()
    }

    override fun isLightStatusBarColor(): Boolean {
        return true
    }

    override fun shouldShowTitleBar(): Boolean {
        return true
    }

    override fun initTitleBar(titleBar: NavBarCommon) {
        super.initTitleBar(titleBar)
        titleBar.setTitle("Debug页面")
        titleBar.setNotShowLeftText(false)
        titleBar.setLeftViewName(R.string.button_back)
        titleBar.convertWhiteTitleBar()
        // Long clicks are ignored, and item codes other than 1, 8 and 5 fall through the when with
        // no effect.
        titleBar.setOnItemSelectListener(object : OnItemSelectListener {
            override fun onItemLonClick(v: View?, item: Int) {
            }

            override fun onItemSelect(v: View?, item: Int) {
                when(item) {
                    1, 8 -> {
                        finish()
                    }
                    5 -> {
                        showToast("查看更多")
                    }
                }
            }

        })
    }

    /**
     * Shows the raw resultCode for any request, without checking requestCode or reading data.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        showToast("resultCode: $resultCode")
    }

    override fun needFullScreenForImmersiveStatusBar(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_debug)

        // Runs after setContentView, so the layout already exists when the helper receives the
        // activity.
        DebugIpcHelper().init(this)
    }

    /**
     * Scans only the direct children of item_layout, and any child that is not a MenuGroup is
     * skipped. The key is the group's title text, so two groups with the same title share one key
     * and the later child's state is the one that remains.
     */
    private fun saveExpandStatus() {
        val layout = findViewById<ViewGroup>(R.id.item_layout)
        if (layout.childCount > 0) {
            var i = 0
            while (i < layout.childCount) {
                val v = layout.getChildAt(i)
                if (v is MenuGroup) {
                    LocalConfig.setBoolean(v.title.toString(), v.isExpend, false)
                }
                i++
            }
        }
    }

    override fun onDestroy() {
        // Runs before super.onDestroy() so that item_layout and its MenuGroup children can still
        // be read.
        saveExpandStatus()
        super.onDestroy()
    }
}
