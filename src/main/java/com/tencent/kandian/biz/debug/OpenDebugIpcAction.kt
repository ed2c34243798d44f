/*
 * Debug menu click handler that launches DebugIpcActivity from the menu group's context.
 */
package com.tencent.kandian.biz.debug

import android.app.Activity
import android.content.Intent
import android.view.View
import com.tencent.kandian.base.view.widgets.MenuGroup
import com.tencent.kandian.biz.debug.ipc.DebugIpcActivity

class OpenDebugIpcAction(private val debugMenuGroup: MenuGroup) : (View) -> Unit {
    override fun invoke(view: View) {
        val context = debugMenuGroup.context
        val intent = Intent()
        // A context that is not an Activity has no task to start into, so Android needs
        // FLAG_ACTIVITY_NEW_TASK in that case.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        intent.setClass(context, DebugIpcActivity::class.java)
        context.startActivity(intent)
    }
}
