/*
 * Shows a single-choice dialog of module names when the view is clicked and, on confirmation, asks
 * the widget to delete every bundle of the chosen module.
 */
package com.tencent.kandian.biz.debug

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.tencent.kandian.base.view.widgets.MenuGroup

class DeleteBundleAction(
    private val debugMenuGroup: MenuGroup,
    private val items: Array<String>,
    private val widget: UIWidget,
) : (View) -> Unit {
    override fun invoke(view: View) {
        // This stays 0 to match the preselected first row, so confirming without tapping a row
        // deletes the bundles of items[0].
        var choice = 0
        AlertDialog.Builder(debugMenuGroup.context)
            .setTitle("删除该module下所有bundle")
            .setSingleChoiceItems(items, 0) { _, which -> choice = which }
            .setPositiveButton("删除") { _, _ -> widget.deleteBundle(items[choice]) }
            .setNegativeButton("取消", null)
            .show()
    }
}
