/*
 * Sets up a panel menu item so its share action shares the QR code and its report action reports
 * the value 0.
 */
package com.tencent.rijvideo.common.webview.plugins

import com.tencent.rijvideo.biz.functionpanel.PanelBuilder
import kotlin.jvm.internal.Lambda

internal class SharePanelMenuInit(
    val handler: ShareClickHandler
) : Lambda<Unit>(1), (PanelBuilder.MenuItem) -> Unit {
    override fun invoke(menuItem: PanelBuilder.MenuItem) {
        menuItem.setShare(ShareQrCodeAction(this))
        menuItem.setReport(ReportQrCodeAction(this))
    }
}
