/*
 * On click, opens URLDrawableDebugActivity from the menu group's context. It adds a new-task flag
 * when that context is not an Activity.
 */
package com.tencent.kandian.biz.debug

import android.app.Activity
import android.content.Intent
import android.view.View
import com.tencent.kandian.base.view.widgets.MenuGroup

internal class UrlDrawableDebugClick(private val debugMenuGroup: MenuGroup) : (View) -> Unit {
    override fun invoke(v: View) {
        val context = debugMenuGroup.context
        val intent = Intent()
        // Android only lets a context that is not an Activity start an activity when
        // FLAG_ACTIVITY_NEW_TASK is set.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        intent.setClass(context, URLDrawableDebugActivity::class.java)
        context.startActivity(intent)
    }
}
