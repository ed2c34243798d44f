/*
 * On click, opens CommentListDebugActivity from the menu group's context. It adds a new-task flag
 * when that context is not an Activity.
 */
package com.tencent.kandian.biz.debug

import android.app.Activity
import android.content.Intent
import android.view.View
import com.tencent.kandian.base.view.widgets.MenuGroup
import com.tencent.kandian.biz.debug.comment.CommentListDebugActivity

internal class OpenCommentPageClick(private val debugMenuGroup: MenuGroup) : (View) -> Unit {
    override fun invoke(v: View) {
        val context = debugMenuGroup.context
        val intent = Intent()
        // Starting an activity from a context that is not an Activity needs
        // FLAG_ACTIVITY_NEW_TASK, because such a context has no task.
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        intent.setClass(context, CommentListDebugActivity::class.java)
        context.startActivity(intent)
    }
}
