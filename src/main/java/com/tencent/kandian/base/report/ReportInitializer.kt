/*
 * Starts the app's reporting SDKs as a startup initializer that runs after LocalConfigInitializer.
 * Beacon is started in onCreate, while the DT/VideoReport SDK waits until onAgreeUserPolicy. After
 * Beacon starts, isInit is set, a ReportInitialEvent is posted on LifecycleEventBus and
 * beaconReportRequest is told through onBeaconSdkInit. Listeners on these signals can therefore
 * rely on start having been called. Beacon's own logs go through logger to QLog under tags
 * prefixed with TAB_BEACON_SDK_PREFIX.
 */
package com.tencent.kandian.base.report

import android.app.Application
import android.content.Context
import com.tencent.beacon.base.util.BeaconLogger
import com.tencent.beacon.event.open.BeaconConfig
import com.tencent.beacon.event.open.BeaconReport
import com.tencent.kandian.base.app.BaseInitializer
import com.tencent.kandian.base.app.reportRuntime
import com.tencent.kandian.base.config.LocalConfigInitializer
import com.tencent.kandian.base.report.dt.DTParamProviderImpl
import com.tencent.kandian.base.report.dt.DTReportImpl
import com.tencent.kandian.base.util.ApkChannelUtils
import com.tencent.kandian.log.QLog
import com.tencent.kandian.startup.annotation.AppInitializer
import com.tencent.lifecycleeventbus.LifecycleEventBus
import com.tencent.qqlive.module.videoreport.VideoReport
import com.tencent.qqlive.module.videoreport.dtreport.DTReportComponent

@AppInitializer(dependencies = [LocalConfigInitializer::class])
class ReportInitializer : BaseInitializer() {
    // Forwards Beacon SDK logs to QLog; warnings and errors are logged at info level
    private val logger = object : BeaconLogger {
        // Verbose output is written at debug level. Every tag becomes "BeaconSdk." plus the SDK
        // tag, and a null message becomes an empty string.
        override fun v(tag: String?, msg: String?) {
            QLog.d(TAB_BEACON_SDK_PREFIX + "." + tag, msg ?: "")
        }

        override fun i(tag: String?, msg: String?) {
            QLog.i(TAB_BEACON_SDK_PREFIX + "." + tag, msg ?: "")
        }

        override fun d(tag: String?, msg: String?) {
            QLog.d(TAB_BEACON_SDK_PREFIX + "." + tag, msg ?: "")
        }

        override fun w(tag: String?, msg: String?) {
            QLog.i(TAB_BEACON_SDK_PREFIX + "." + tag, msg ?: "")
        }

        override fun e(tag: String?, msg: String?) {
            QLog.i(TAB_BEACON_SDK_PREFIX + "." + tag, msg ?: "")
        }

        // Throwables are logged under the bare prefix with an empty message.
        override fun printStackTrace(throwable: Throwable?) {
            QLog.i(TAB_BEACON_SDK_PREFIX, "", throwable)
        }
    }

    override fun onAgreeUserPolicy(context: Context) {
        super.onAgreeUserPolicy(context)

        initDTSDK(context)
    }

    override fun onCreate(context: Context, processName: String) {
        super.onCreate(context, processName)

        initBeaconSDK(context)
    }

    /**
     * Version, channel, logging flag and logger are applied to the singleton before start is
     * called. isInit and both notifications follow start, in that order.
     */
    private fun initBeaconSDK(context: Context) {
        val builder = BeaconConfig.builder()

        val instance = BeaconReport.getInstance()
        instance.setAppVersion("3.2.6.301")
        instance.setChannelID(ApkChannelUtils.getChannel())
        instance.setLogAble(false)
        instance.setLogger(logger)
        instance.start(context, APP_KEY, builder.build())

        isInit = true
        LifecycleEventBus.sendEvent(ReportInitialEvent())
        reportRuntime.beaconReportRequest.onBeaconSdkInit()
    }

    private fun initDTSDK(context: Context) {
        val builder = DTReportComponent.builder(DTParamProviderImpl())
            .enableDebug(false)
            .independentPageOut(false)
            .elementFormatMode(1)
            .dtReport(DTReportImpl())
            .audioTimeReportHeartBeatInterval(60)
            .audioTimePinInterval(5)
            .appTimeReportHeartBeatInterval(60)
            .appTimeReportTimePinInterval(5)

        // The context must be the Application instance; otherwise the cast throws
        // ClassCastException.
        VideoReport.startWithComponent(context as Application, builder.build())
    }

    companion object {
        const val TAB_BEACON_SDK_PREFIX = "BeaconSdk"

        /**
         * Set to true once Beacon has started, and never reset by this class.
         */
        var isInit = false

        const val APP_KEY = "YOUR_BEACON_APP_KEY"

        const val TAG_BEACON_PREFIX = "KanDianReport.Beacon"
    }
}
