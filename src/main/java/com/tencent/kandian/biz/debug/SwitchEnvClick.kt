/*
 * On click, shows an environment-switch dialog built on the menu group's context. Only the
 * positive button has an action, which is SwitchEnvConfirm holding the same widget.
 */
package com.tencent.kandian.biz.debug

import android.view.View
import com.tencent.kandian.base.view.widgets.CommonDialogBuilder
import com.tencent.kandian.base.view.widgets.MenuGroup

class SwitchEnvClick(
    private val debugMenuGroup: MenuGroup,
    private val widget: UIWidget
) : (View) -> Unit {
    override fun invoke(v: View) {
        val dialog = CommonDialogBuilder(debugMenuGroup.context)
            .setTitle("环境切换")
            .setNegativeButton("取消")
            .setPositiveButton("确认切换", SwitchEnvConfirm(widget))
            .create()

        dialog.show()
    }
}
