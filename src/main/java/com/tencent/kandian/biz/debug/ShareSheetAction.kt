/*
 * Debug menu click action that opens a share sheet for the widgets' shareParam, hosted by the menu
 * group's Activity. Results are reported to a new ShareResultCallback.
 */
package com.tencent.kandian.biz.debug

import android.app.Activity
import android.view.View
import com.tencent.kandian.base.share.ShareSheetHelper
import com.tencent.kandian.base.view.widgets.MenuGroup

class ShareSheetAction(
    private val menuGroup: MenuGroup,
    private val widgets: FollowUIWidgets
) : (View) -> kotlin.Unit {
    override fun invoke(view: View) {
        // The menu group's context must be an Activity, or this cast throws a ClassCastException
        // before any sheet is shown.
        val activity = menuGroup.context as Activity
        ShareSheetHelper(
            activity = activity,
            shareParam = widgets.shareParam,
            shareResultCallback = ShareResultCallback()
        ).showShareSheet()
    }
}
