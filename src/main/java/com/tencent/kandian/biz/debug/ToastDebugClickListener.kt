/*
 * On click, starts ToastDebugActivity from the menu group's context.
 */
package com.tencent.kandian.biz.debug

import android.app.Activity
import android.content.Intent
import android.view.View
import com.tencent.kandian.base.view.widgets.MenuGroup

internal class ToastDebugClickListener(
        private val debugMenuGroup: MenuGroup
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        val context = debugMenuGroup.context
        val intent = Intent()
        // Android throws when startActivity is called from a non-Activity context without
        // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
        if(context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        intent.setClass(context, ToastDebugActivity::class.java)
        context.startActivity(intent)
    }
}
