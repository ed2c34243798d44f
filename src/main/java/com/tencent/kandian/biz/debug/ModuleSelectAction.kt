/*
 * Shows a single-choice dialog of module names on click and, when confirmed, asks the widget to
 * show the bundle info of the chosen module.
 */
package com.tencent.kandian.biz.debug

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.tencent.kandian.base.view.widgets.MenuGroup

class ModuleSelectAction(
    private val debugMenuGroup: MenuGroup,
    private val items: Array<String>,
    private val widget: UIWidget,
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Tapping a row updates this index, and the positive button reads it; it defaults to 0,
        // the preselected row.
        var choice = 0
        AlertDialog.Builder(debugMenuGroup.context)
            .setTitle("选择module")
            .setSingleChoiceItems(items, 0) { _, which -> choice = which }
            .setPositiveButton("确认") { _, _ -> widget.showBundleInfo(items[choice]) }
            .setNegativeButton("取消", null)
            .show()
    }
}
