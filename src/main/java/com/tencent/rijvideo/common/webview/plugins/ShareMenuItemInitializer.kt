/*
 * Sets up a panel menu item. Tapping its icon shares the parent's qrCodeUrl through ShareHelper,
 * and tapping its text calls reportClickOnPanel with 0.
 */
package com.tencent.rijvideo.common.webview.plugins

import com.tencent.rijvideo.biz.functionpanel.PanelBuilder
import com.tencent.rijvideo.biz.functionpanel.ShareHelper

class ShareMenuItemInitializer(val parent: InviteShareCheckedLambda) : (PanelBuilder.MenuItem) -> Unit {
    //添加二维码分享channel
    override operator fun invoke(it: PanelBuilder.MenuItem) {
        it.setOnIconClick { ShareHelper.shareQrCode(parent.activity, parent.qrCodeUrl) }
        it.setOnTextClick(ShareQrReportAction(this))
    }

}
