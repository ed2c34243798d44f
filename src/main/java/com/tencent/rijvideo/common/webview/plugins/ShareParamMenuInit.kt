/*
 * Configures a panel menu item. Its share action is the handler's text-checked share parameter
 * built with argument 1, and its report action sends the value 1.
 */
package com.tencent.rijvideo.common.webview.plugins

import com.tencent.rijvideo.biz.functionpanel.PanelBuilder
import kotlin.jvm.internal.Lambda

internal class ShareParamMenuInit(
    val handler: ShareClickHandler
) : Lambda<Unit>(1), (PanelBuilder.MenuItem) -> Unit {
    override fun invoke(menuItem: PanelBuilder.MenuItem) {
        menuItem.setShare(handler.getShareParamAfterCheckText(handler.activity, 1))
        menuItem.setReport(ReportShareParamAction(this))
    }
}
