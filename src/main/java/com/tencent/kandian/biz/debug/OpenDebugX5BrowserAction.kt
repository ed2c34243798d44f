/*
 * Debug menu click handler that starts BrowserActivity from the menu group's context, passing the
 * fixed debugx5 page as the "url" extra.
 */
package com.tencent.kandian.biz.debug

import android.app.Activity
import android.content.Intent
import android.view.View
import com.tencent.kandian.base.view.widgets.MenuGroup
import com.tencent.kandian.biz.browser.BrowserActivity

class OpenDebugX5BrowserAction(private val debugMenuGroup: MenuGroup) : (View) -> Unit {
    override fun invoke(view: View) {
        val context = debugMenuGroup.context
        val intent = Intent()
        intent.putExtra("url", "https://debugx5.qq.com")
        // Without FLAG_ACTIVITY_NEW_TASK, starting an activity from a context that is not an
        // Activity makes startActivity throw.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        intent.setClass(context, BrowserActivity::class.java)
        context.startActivity(intent)
    }
}
