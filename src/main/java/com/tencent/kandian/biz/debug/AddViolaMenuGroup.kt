/*
 * Names a debug menu group Viola and adds one Viola Debug item bound to that group.
 */
package com.tencent.kandian.biz.debug

import com.tencent.kandian.base.view.widgets.MenuGroup

object AddViolaMenuGroup : (MenuGroup) -> Unit {
    override fun invoke(menuGroup: MenuGroup) {
        menuGroup.title = "Viola"
        menuGroup.menuItem("Viola Debug", ViolaDebugClick(menuGroup))
    }
}
