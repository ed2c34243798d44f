/*
 * Reports a click on the share-parameter menu item with value 1, using the handler held by
 * ShareParamMenuInit.
 */
package com.tencent.rijvideo.common.webview.plugins

import kotlin.jvm.internal.Lambda

internal class ReportShareParamAction(private val menuInit: ShareParamMenuInit) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        val handler = menuInit.handler
        handler.reportClickOnPanel(
            handler.outer.plugin.mShareCallback,
            1
        )
    }

}
