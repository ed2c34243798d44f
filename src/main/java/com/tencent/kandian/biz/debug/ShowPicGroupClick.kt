/*
 * Click handler that starts SwipeBackActivity from the menu group's context.
 */
package com.tencent.kandian.biz.debug

import android.content.Intent
import android.view.View
import com.tencent.kandian.base.view.widgets.MenuGroup

class ShowPicGroupClick(private val debugMenuGroup: MenuGroup) : (View) -> Unit {
    override fun invoke(view: View) {
        // The same context builds the Intent and starts the activity.
        debugMenuGroup.context
            .startActivity(Intent(debugMenuGroup.context, SwipeBackActivity::class.java))
    }

}
