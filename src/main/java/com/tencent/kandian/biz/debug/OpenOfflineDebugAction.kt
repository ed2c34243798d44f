/*
 * Debug menu click handler that launches OfflineDebugActivity from the menu group's context.
 */
package com.tencent.kandian.biz.debug

import android.app.Activity
import android.content.Intent
import android.view.View
import com.tencent.kandian.base.offline.debug.OfflineDebugActivity
import com.tencent.kandian.base.view.widgets.MenuGroup

class OpenOfflineDebugAction(private val debugMenuGroup: MenuGroup) : (View) -> Unit {
    override fun invoke(view: View) {
        val context = debugMenuGroup.context
        val intent = Intent()
        // A context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK, or startActivity throws.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        intent.setClass(context, OfflineDebugActivity::class.java)
        context.startActivity(intent)
    }
}
