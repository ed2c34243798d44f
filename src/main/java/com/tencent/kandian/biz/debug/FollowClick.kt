/*
 * On click, opens FollowActivity from the menu group's context. It adds a new-task flag when that
 * context is not an Activity.
 */
package com.tencent.kandian.biz.debug

import android.app.Activity
import android.content.Intent
import android.view.View
import com.tencent.kandian.base.view.widgets.MenuGroup

internal class FollowClick(private val debugMenuGroup: MenuGroup) : (View) -> Unit {

    override fun invoke(it: View) {
        val context = debugMenuGroup.context
        val intent = Intent()
        // A context that is not an Activity has no task to start into, so Android needs
        // FLAG_ACTIVITY_NEW_TASK before startActivity.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        intent.setClass(context, FollowActivity::class.java)
        context.startActivity(intent)
    }
}
