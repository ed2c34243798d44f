/*
 * Supplies the key/value set merged into each report. It combines live lookups (account, network,
 * channel, build flags, foreground state) with a session id and two launch-source fields held
 * here. Lifecycle events drive that state. Going to the background clears the session id and
 * resets both launch sources to "0", and the next foreground event creates a new UUID.
 * updateLaunchSource sets the launch fields between those events.
 */
package com.tencent.kandian.base.report

import com.tencent.beacon.event.open.BeaconReport
import com.tencent.kandian.BuildConfig
import com.tencent.kandian.base.app.AppBackgroundEvent
import com.tencent.kandian.base.app.AppForegroundEvent
import com.tencent.kandian.base.app.accountRepository
import com.tencent.kandian.base.app.kdId
import com.tencent.kandian.base.app.ProcessLifeCycleObserver
import com.tencent.kandian.base.net.NetworkManager
import com.tencent.kandian.base.util.ApkChannelUtils
import com.tencent.kandian.base.wns.WnsConfig
import com.tencent.kandian.biz.common.utils.RIJUserSettingUtils
import com.tencent.lifecycleeventbus.EventObserver
import com.tencent.lifecycleeventbus.LifecycleEventBus
import com.tencent.lifecycleeventbus.ThreadMode
import java.util.UUID

class CommonParamsRepository : ICommonParamsRepository {

    /**
     * Starts with a UUID so that reports sent before the first foreground event still have a
     * session.
     */
    private var sessionId = UUID.randomUUID().toString()
    private var launchSource = "0"
    private var launchSource2nd = "0"

    init {
        LifecycleEventBus
            .observeForever(ThreadMode.ORIGIN, AppForegroundEvent::class.java, EventObserver<AppForegroundEvent> { _ ->
                if (sessionId == "") {
                    sessionId = UUID.randomUUID().toString()
                }
            })
        LifecycleEventBus
            .observeForever(ThreadMode.ORIGIN, AppBackgroundEvent::class.java, EventObserver<AppBackgroundEvent> { _ ->
                sessionId = ""
                launchSource = "0"
                launchSource2nd = "0"
            })
    }

    override fun getCommonParams(): Map<String, String> = HashMap<String, String>().apply {
        put("kd_id", kdId.toString())
        put("login_info", accountRepository.queryLoginInfo().platform.type.toString())
        put("network_type", NetworkManager.get().getNetworkType().intValue.toString())
        put("channel_code", ApkChannelUtils.getChannel())
        put("wifi_ssid", NetworkManager.get().getWifiSsid())
        // The value is prefixed with kdId. While the app is in the background the id part is
        // empty, giving for example "7_" for kdId 7.
        put("session_id", "${kdId}_$sessionId")
        put("qimei36", BeaconReport.getInstance().getQimei()?.qimeiNew ?: "")
        put("launch_source", launchSource)
        put("launch_source_2nd", launchSource2nd)
        put("user_mode", if (RIJUserSettingUtils.isYouthMode) "1" else "0")
        // This is "0" for public builds and "1" for all others.
        put("is_product", if (BuildConfig.IS_PUBLIC_VERSION) "0" else "1")
        put("server_env", if (WnsConfig.useTestEnv) "1" else "0")
        put("app_front", if (ProcessLifeCycleObserver.isAppFront()) "1" else "0")
        put("is_64_bit", if (BuildConfig.IS_64_BIT) "1" else "0")
    }

    override fun updateLaunchSource(launchSource: String, launchSource2nd: String) {
        this.launchSource = launchSource
        // A primary source of "0" forces the secondary to "0", whatever value is passed in.
        this.launchSource2nd = when (launchSource) {
            "0" -> "0"
            else -> launchSource2nd
        }
    }
}
