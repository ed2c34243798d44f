/*
 * Shares the handler's QR code URL from the handler's activity through ShareHelper, reading both
 * values when the action is invoked.
 */
package com.tencent.rijvideo.common.webview.plugins

import com.tencent.rijvideo.biz.functionpanel.ShareHelper
import kotlin.jvm.internal.Lambda

internal class ShareQrCodeAction(private val menuInit: SharePanelMenuInit) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        val handler = menuInit.handler
        ShareHelper.shareQrCode(handler.activity, handler.qrCodeUrl)
    }
}
