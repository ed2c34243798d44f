/*
 * Switch listener that stores the switch state in LocalConfig under the debug key that controls
 * showing a toast on each report.
 */
package com.tencent.kandian.biz.debug

import android.widget.CompoundButton
import com.tencent.kandian.config.local.LocalConfig

internal object ToastReportSwitchListener : Function2<CompoundButton?, Boolean, Unit> {
    override fun invoke(compoundButton: CompoundButton?, isChecked: Boolean) {
        val key = "KEY_SHOW_TOAST_WHEN_REPORT_FOR_DEBUG"
        LocalConfig.setBoolean(key, isChecked, false)
    }
}
