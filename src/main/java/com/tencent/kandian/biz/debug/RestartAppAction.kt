/*
 * Wraps widget.restartApp as a no-argument callback so that it can be scheduled, as
 * SwitchEnvConfirm does with uiThread.
 */
package com.tencent.kandian.biz.debug

class RestartAppAction(private val widget: UIWidget) : () -> Unit {

    override fun invoke() {
        widget.restartApp()
    }
}
