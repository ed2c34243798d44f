/*
 * Debug menu click handler that launches RefreshLayoutDebugActivity from the menu group's context.
 */
package com.tencent.kandian.biz.debug

import android.app.Activity
import android.content.Intent
import android.view.View
import com.tencent.kandian.base.view.widgets.MenuGroup

class OpenRefreshLayoutDebugAction(private val debugMenuGroup: MenuGroup) : (View) -> Unit {
    override fun invoke(view: View) {
        val context = debugMenuGroup.context
        val intent = Intent()
        // The new-task flag is added only when the context is not an Activity.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        intent.setClass(context, RefreshLayoutDebugActivity::class.java)
        context.startActivity(intent)
    }
}
