/*
 * Adds one debug menu item that reads a room id from its text field and opens that live room using
 * the application context.
 */
package com.tencent.kandian.biz.debug

import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.view.widgets.MenuGroup
import com.tencent.kandian.biz.live.util.LiveJumpUtils

object LiveEntryGroup : (MenuGroup) -> Unit {

    override fun invoke(debugMenuGroup: MenuGroup) {
        debugMenuGroup.menuItem {
            title = "进入直播间"
            editorVisible = true
            editorHint = "输入room id"
            onMenuClickListener = {
                LiveJumpUtils.enterRoom(
                    KanDianApplication.getRuntime().appContext,
                    inputText.toString().toLongOrNull() ?: 0
                )
            }
        }
    }
}
