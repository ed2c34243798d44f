/*
 * On click, starts FlutterEntryActivity using the context of the menu group the handler was built
 * with.
 */
package com.tencent.kandian.biz.debug

import android.content.Intent
import android.view.View
import com.tencent.kandian.base.view.widgets.MenuGroup
import com.tencent.kandian.biz.flutter.FlutterEntryActivity

internal class FlutterEntryClick(private val debugMenuGroup: MenuGroup) : (View) -> Unit {

    override fun invoke(it: View) {
        val context = debugMenuGroup.context
        // No task flag is set here, so the group's context is passed to startActivity exactly as
        // given.
        val intent = Intent(debugMenuGroup.context, FlutterEntryActivity::class.java)
        context.startActivity(intent)
    }
}
