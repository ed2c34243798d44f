/*
 * Reports a panel click through the share handler, passing the plugin's share callback and the
 * value 2.
 */
package com.tencent.rijvideo.common.webview.plugins

import kotlin.jvm.internal.Lambda

internal class ReportOnlyAction(private val menuInit: ReportOnlyMenuInit) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        val handler = menuInit.handler
        handler.reportClickOnPanel(
            handler.outer.plugin.mShareCallback,
            2
        )
    }
}
