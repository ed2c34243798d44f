/*
 * Click handler that opens ViolaDebugActivity from the menu group's context.
 */
package com.tencent.kandian.biz.debug

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.tencent.kandian.base.view.widgets.MenuGroup

class ViolaDebugClick(private val debugMenuGroup: MenuGroup) : (View) -> Unit {
    override fun invoke(v: View) {
        val context: Context = debugMenuGroup.context
        val intent = Intent()
        // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, since
        // there is no calling task to join.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        intent.setClass(context, ViolaDebugActivity::class.java)
        context.startActivity(intent)
    }

}
