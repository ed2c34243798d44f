/*
 * Runs at startup and initializes the OpenTelemetry SDK with a fixed string, but only on API 26
 * (Android O) and above; older devices skip it entirely.
 */
package com.tencent.kandian.biz.opentelemetry

import android.content.Context
import android.os.Build
import com.tencent.kandian.base.app.BaseInitializer
import com.tencent.kandian.startup.annotation.AppInitializer
import com.tencent.opentelemetry.OpenTelemetryUtils

@AppInitializer
class OpenTelemetryInitializer : BaseInitializer() {

    override fun onCreate(context: Context, processName: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            OpenTelemetryUtils.initOpenTelemetrySDK("3.2.6")
        }
    }
}
