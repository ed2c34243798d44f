/*
 * Switch listener that saves the mock-offline retry-and-fallback flag to LocalConfig, shows a
 * toast and restarts the app after a two-second delay on the UI thread.
 */
package com.tencent.kandian.biz.debug

import android.widget.CompoundButton
import com.tencent.kandian.base.util.toast.showToast
import com.tencent.kandian.config.local.LocalConfig
import com.tencent.kandian.thread.uiThread

internal class MockOfflineSwitchListener(
        private val widget: UIWidget
) : Function2<@ParameterName(name = "compoundButton") CompoundButton?, @ParameterName(name = "isChecked") Boolean, Unit> {
    override fun invoke(compoundButton: CompoundButton?, isChecked: Boolean) {
        LocalConfig.setBoolean("mockOfflineRetryAndFallback", isChecked)
        showToast("两秒后自动重启")
        uiThread(2000) {
            widget.restartApp()
        }
    }
}
