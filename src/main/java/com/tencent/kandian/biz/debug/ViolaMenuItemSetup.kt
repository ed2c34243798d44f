/*
 * Sets up a debug menu item that opens the typed address through JumpUtils.openUrl when clicked.
 */
package com.tencent.kandian.biz.debug

import com.tencent.kandian.base.view.widgets.MenuItem
import com.tencent.kandian.biz.common.utils.JumpUtils

internal object ViolaMenuItemSetup : Function1<MenuItem, Unit> {
    override fun invoke(menuItem: MenuItem) {
        menuItem.title = "打开viola页面"
        menuItem.editorVisible = true
        menuItem.editorHint = "输入地址"
        menuItem.onMenuClickListener = {
            val inputText = menuItem.inputText
            if (inputText.isNotEmpty()) {
                // Clicks with an empty editor do nothing, so an empty URL is never passed to
                // JumpUtils.
                JumpUtils.openUrl(menuItem.context, inputText.toString())
            }
        }
    }
}
