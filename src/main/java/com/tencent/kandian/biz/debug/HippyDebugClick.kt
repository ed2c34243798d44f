/*
 * Shows a single-choice dialog listing the Hippy bundle names in items, with the current debug
 * bundle pre-checked. Confirming turns debugging on for the chosen bundle. Cancelling turns
 * debugging off.
 */
package com.tencent.kandian.biz.debug

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.tencent.kandian.base.view.widgets.MenuGroup
import com.tencent.kandian.biz.hippy.utils.HippyDebugUtil

class HippyDebugClick(
    private val items: Array<String>,
    private val debugMenuGroup: MenuGroup
) : (View) -> Unit {

    override fun invoke(it: View) {
        // indexOf gives -1 when the current bundle name is not in items, and -1 as the checked
        // item leaves the list with nothing checked.
        val index = items.indexOf(HippyDebugUtil.getHippyBundleName())
        // Start from the pre-checked item so confirming without a change keeps it
        var selectedPosition = index.coerceAtLeast(0)

        AlertDialog.Builder(debugMenuGroup.context)
            .setTitle("调试列表")
            .setSingleChoiceItems(items, index) { dialog, which ->
                selectedPosition = which
            }
            .setPositiveButton("开启调试") { dialog, which ->
                HippyDebugUtil.enableDebug(true)
                // If nothing was pre-checked and nothing was tapped, selectedPosition is still 0,
                // so the first item in items is enabled.
                HippyDebugUtil.enableDebugModule(items[selectedPosition])
            }
            .setNegativeButton("取消调试") { dialog, which ->
                HippyDebugUtil.enableDebug(false)
            }
            .show()
    }
}
