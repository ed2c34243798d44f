/*
 * Adds a switch to the menu group that shows the inverse of DebugActivity.bindMobileVerify.
 */
package com.tencent.kandian.biz.debug

import com.tencent.kandian.base.view.widgets.MenuGroup

object TestAssistGroup : (MenuGroup) -> Unit {
    override fun invoke(group: MenuGroup) {
        group.menuSwitch(
            "关闭手机号绑定检测",
            !DebugActivity.bindMobileVerify,
            BindMobileVerifySwitch
        )
    }
}
