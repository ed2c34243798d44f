/*
 * Debug screen that shows a menu layout, hands itself to a new DebugIpcHelper on creation, and on
 * destruction saves each menu group's expanded state.
 */
package com.tencent.kandian.biz.debug

import android.os.Bundle
import android.view.ViewGroup
import com.tencent.kandian.R
import com.tencent.kandian.base.app.ui.BaseActivity
import com.tencent.kandian.base.view.widgets.MenuGroup
import com.tencent.kandian.biz.debug.ipc.DebugIpcHelper
import com.tencent.kandian.config.local.LocalConfig

class FollowActivity : BaseActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_debug_follow)
        // The helper is created inline and no reference to it is kept.
        DebugIpcHelper().init(this)
    }

    override fun onDestroy() {
        saveExpandStatus()
        super.onDestroy()
    }

    private fun saveExpandStatus() {
        val layout = findViewById<ViewGroup>(R.id.item_layout)
        val childCount = layout.childCount
        if (childCount > 0) {
            for (i in 0 until childCount) {
                val childAt = layout.getChildAt(i)
                if (childAt is MenuGroup) {
                    // Keyed by the group's title text, so groups with identical titles overwrite
                    // each other's flag; other child views are skipped.
                    LocalConfig.setBoolean(childAt.title.toString(), childAt.isExpend, false)
                }
            }
        }
    }
}
