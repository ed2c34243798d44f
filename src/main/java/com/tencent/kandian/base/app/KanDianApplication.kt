/*
 * Orders process startup. attachBaseContext starts the cold-start timer and routes every
 * getSharedPreferences call through a proxy backed by the system implementation. onCreate
 * publishes the shared runtime and always sets up logging, crash reporting and local config. It
 * runs the InitializerRegistry startup either immediately or when an AgreementEvent arrives,
 * depending on whether the user agreement has been accepted.
 */
package com.tencent.kandian.base.app

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import com.tencent.kandian.base.bugly.BuglyInitializer
import com.tencent.kandian.base.config.LocalConfigInitializer
import com.tencent.kandian.base.log.LogInitializer
import com.tencent.kandian.base.util.MeasureTime
import com.tencent.kandian.biz.login.AgreementHelper
import com.tencent.kandian.biz.login.event.AgreementEvent
import com.tencent.kandian.biz.report.AppStartTechReporter
import com.tencent.kandian.glue.baseconfig.BaseConfig
import com.tencent.kandian.log.QLog
import com.tencent.kandian.startup.InitializerRegistry
import com.tencent.kandian.startup.Startup
import com.tencent.lifecycleeventbus.EventObserver
import com.tencent.lifecycleeventbus.LifecycleEventBus
import com.tencent.lifecycleeventbus.ThreadMode
import com.tencent.mqq.shared_file_accessor.SharedPreferencesProxyManager
import com.tencent.wnsnetsdk.base.util.ProcessUtils

class KanDianApplication : Application() {
    private val startupLogger: StartupLogger by lazy {
        startupLoggerInit()
    }

    companion object {
        @JvmStatic
        lateinit var runtime: IKanDianRuntime

        @JvmName("requireRuntime")
        fun getRuntime(): IKanDianRuntime = runtime
    }

    override fun getSharedPreferences(name: String?, mode: Int): SharedPreferences {
        return SharedPreferencesProxyManager.getInstance().getProxy(name, mode)
    }

    /**
     * Calls the Application implementation directly; the proxy's fallback must use this, because
     * the overridden getSharedPreferences would route back into the proxy.
     */
    fun getSystemSharedPreferences(name: String?, mode: Int): SharedPreferences {
        return super.getSharedPreferences(name, mode)
    }

    private fun startupLoggerInit(): StartupLogger = StartupLogger()

    private fun initPrivacySafetySDK() {
        LogInitializer.init(this)

        // 崩溃上报（bugly）
        val processName = ProcessUtils.myProcessName(this)
        BuglyInitializer().create(this, processName)

        //获取本地配置
        LocalConfigInitializer().create(this, processName)
    }

    private fun initSdk() {
        val startTime = System.currentTimeMillis()
        // startupLogger is created lazily on this first use; the logged cost covers only the time
        // spent inside startup.init() on the calling thread.
        val startup: Startup = Startup.build(this, InitializerRegistry, startupLogger = startupLogger)
        startup.init()

        val mainThreadInitCostTime = System.currentTimeMillis() - startTime
        QLog.d("StartUp", "main thread init cost: " + mainThreadInitCostTime)
    }

    override fun attachBaseContext(base: Context?) {
        AppStartTechReporter.isColdStartReport = true
        MeasureTime.get("app_code_start_measure_key").start()
        // The proxy is installed right after the base context is attached, so SharedPreferences
        // requests made from onCreate onward already go through it.
        super.attachBaseContext(base)

        // 代理 SharedPreferences，底层仍使用系统实现
        SharedPreferencesProxyManager.getInstance().init(base
        ) { name: String?, mode: Int ->
            getSystemSharedPreferences(name, mode)
        }
        MeasureTime.get("app_code_start_measure_key").addStop("attach_context")
    }

    override fun onCreate() {
        super.onCreate()

        // Assigned first because the top-level accessors in KanDianApplicationKt read this
        // lateinit property and throw UninitializedPropertyAccessException while it is unset.
        runtime = KanDianRuntime(this)

        initPrivacySafetySDK()

        if (AgreementHelper.isAgreeFromStartUp()) {
            initSdk()
        } else {
            // 同意用户协议后再初始化
            LifecycleEventBus.observeForever(ThreadMode.ORIGIN, AgreementEvent::class.java,
                EventObserver<AgreementEvent> {
                    initSdk()
                })
        }

        // Runs in both branches, without waiting for a deferred initSdk.
        BaseConfig.initConfig()

        MeasureTime.get("app_code_start_measure_key").addStop("application_onCreate")
    }
}
