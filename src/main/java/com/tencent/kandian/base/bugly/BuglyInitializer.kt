/*
 * Starts crash reporting through Bugly.init and fills in device identity in two stages. onCreate
 * sets the id and model to "UNKNOWN", and onAgreeUserPolicy later replaces them with the QImei36
 * and the real model.
 */
package com.tencent.kandian.base.bugly

import android.content.Context
import com.tencent.feedback.eup.CrashReport
import com.tencent.kandian.base.app.BaseInitializer
import com.tencent.kandian.base.ktx.isMainProcess
import com.tencent.kandian.base.safety.PhoneInfoMonitor
import com.tencent.kandian.base.util.device.DeviceUtil

class BuglyInitializer : BaseInitializer() {
    companion object {
        const val WNS_SERVICE_NAME = "service"
    }

    override fun onAgreeUserPolicy(context: Context) {
        super.onAgreeUserPolicy(context)
        DeviceUtil.getQImei36 {
            CrashReport.setDeviceId(context, it)
        }
        CrashReport.setDeviceModel(context, PhoneInfoMonitor.getModel())
    }

    override fun onCreate(context: Context, processName: String) {
        // Only the main process is passed as the report process.
        Bugly.init(context, context.isMainProcess())
        CrashReport.setDeviceId(context, "UNKNOWN")
        CrashReport.setDeviceModel(context, "UNKNOWN")
    }
}
