/*
 * Tracks the device's network connection through one lazily created instance. It sorts the active
 * network into a NetworkType, reports the client IP, the Wi-Fi SSID and a carrier code, and passes
 * connectivity changes on to registered observers. Once registerBroadcastReceiver has run,
 * NetworkChangeReceiver gets connectivity broadcasts and hands them to
 * onNetworkChangedFormBroadcastReceiver. That method compares the cached currentNetworkType with a
 * fresh reading and fires the matching transition callback, which internalNetworkChangedObserver
 * repeats to every key of the shared networkChangedObservers map. Lifecycle-bound observers leave
 * the map when their owner is destroyed; plain ones stay until unregisterOnNetworkObserver is
 * called.
 */
package com.tencent.kandian.base.net

import android.annotation.SuppressLint
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.app.application
import com.tencent.kandian.base.util.device.DeviceUtil
import com.tencent.kandian.log.QLog
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap

class NetworkManager private constructor() : INetworkManager {

    companion object {
        private const val TAG = "NetworkManager"

        const val LOCAL_DEFAULT_IP = "127.0.0.1"

        @SuppressLint("StaticFieldLeak")
        @Volatile
        private var instance: INetworkManager? = null
        private val sLock = Any()

        @JvmStatic
        fun get(): INetworkManager {
            if (instance == null) {
                synchronized(sLock) {
                    if (instance == null) {
                        instance = NetworkManager()
                    }
                }
            }
            return instance!!
        }
    }

    /**
     * Created on first use; currentNetworkType's initializer calls getNetworkType, so this
     * delegate is declared before it and is ready at that point.
     */
    internal val connManager: ConnectivityManager by lazy {
        application.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    /**
     * Keyed by the caller's observer, so one observer is stored at most once; the value is its
     * wrapper, kept so that removal can detach any lifecycle registration.
     */
    private val networkChangedObservers =
        ConcurrentHashMap<NetworkChangedObserver, NetworkChangedObserverWrapper>()

    /**
     * Each callback first runs the interface's default body through super, then repeats the event
     * to every registered observer. The ConcurrentHashMap iterator is weakly consistent, so an
     * observer may unregister during dispatch without a ConcurrentModificationException.
     */
    private val internalNetworkChangedObserver: NetworkChangedObserver =
        object : NetworkChangedObserver {
            override fun onNetworkChanged(networkInfo: NetworkInfo?) {
                super.onNetworkChanged(networkInfo)
                networkChangedObservers.entries.forEach {
                    it.key.onNetworkChanged(networkInfo)
                }
            }

            override fun onNetNone2Mobile() {
                super.onNetNone2Mobile()
                networkChangedObservers.entries.forEach {
                    it.key.onNetNone2Mobile()
                }
            }

            override fun onNetWifi2None() {
                super.onNetWifi2None()
                networkChangedObservers.entries.forEach {
                    it.key.onNetWifi2None()
                }
            }

            override fun onNetNone2Wifi() {
                super.onNetNone2Wifi()
                networkChangedObservers.entries.forEach {
                    it.key.onNetNone2Wifi()
                }
            }

            override fun onNetWifi2Mobile() {
                super.onNetWifi2Mobile()
                networkChangedObservers.entries.forEach { it.key.onNetWifi2Mobile() }
            }

            override fun onNetMobile2None() {
                super.onNetMobile2None()
                networkChangedObservers.entries.forEach { it.key.onNetMobile2None() }
            }

            override fun onNetMobile2Wifi() {
                super.onNetMobile2Wifi()
                networkChangedObservers.entries.forEach { it.key.onNetMobile2Wifi() }
            }
        }

    /**
     * Network type seen at the last broadcast, read once at construction; transition callbacks
     * compare against it.
     */
    private var currentNetworkType: NetworkType = getNetworkType()
    private val mIntentFilter: IntentFilter =
        IntentFilter().apply {
            this.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        }
    /**
     * One lazily built receiver is reused, so unregisterBroadcastReceiver passes the same object
     * that registerReceiver was given.
     */
    private val networkChangeReceiver: NetworkChangeReceiver by lazy {
        NetworkChangeReceiver(this)
    }

    /**
     * Returns 0 unless the IMSI from DeviceUtil is longer than 5 characters and starts with "460".
     * Characters 3 and 4 then pick a code; for example "46001…" gives "01", which maps to 2. A
     * pair not listed gives 0.
     */
    override fun getCarrierType(): Int {
        var carrierType = 0
        var operatorCode: String? = DeviceUtil.getImsi()
        if (!operatorCode.isNullOrEmpty() && operatorCode.length > 5 && operatorCode.startsWith("460")) {
            operatorCode = operatorCode.substring(3, 5)
            carrierType = if ("00" == operatorCode || "02" == operatorCode || "04" == operatorCode || "07" == operatorCode) {
                1
            } else if ("01" == operatorCode || "06" == operatorCode || "09" == operatorCode) {
                2
            } else if ("03" == operatorCode || "05" == operatorCode) {
                3
            } else if ("20" == operatorCode) {
                4
            } else {
                0
            }
        }
        return carrierType
    }

    /**
     * Picks the IP source from the current type: the Wi-Fi address for Wifi, loopback when there
     * is no network, and an interface scan for any mobile type.
     */
    override fun getClientIp(): String {
        return when (getNetworkType()) {
            NetworkType.Wifi -> {
                getWifiIp()
            }
            NetworkType.None -> {
                LOCAL_DEFAULT_IP
            }
            else -> {
                getGPRSLocalIpAddress()
            }
        }
    }

    /**
     * Returns the first non-loopback IPv4 address in interface enumeration order, from any
     * interface, not only the cellular one. Falls back to LOCAL_DEFAULT_IP when none is found or a
     * SocketException is logged.
     */
    fun getGPRSLocalIpAddress(): String {
        try {
            val en: Enumeration<*> = NetworkInterface.getNetworkInterfaces()
            while (en.hasMoreElements()) {
                val intf = en.nextElement() as NetworkInterface
                val enumIpAddr: Enumeration<*> = intf.inetAddresses
                while (enumIpAddr.hasMoreElements()) {
                    val inetAddress = enumIpAddr.nextElement() as InetAddress
                    if (!inetAddress.isLoopbackAddress && inetAddress is Inet4Address) {
                        return inetAddress.hostAddress
                    }
                }
            }
        } catch (ex: SocketException) {
            QLog.eWithReport(TAG, "getGPRSLocalIpAddress", ex)
        }
        return LOCAL_DEFAULT_IP
    }

    /**
     * A null activeNetworkInfo means no active network and gives None; transport types other than
     * mobile and Wi-Fi are reported as Mobile.
     */
    override fun getNetworkType(): NetworkType {
        val activeNetwork = connManager.activeNetworkInfo ?: return NetworkType.None
        val type = activeNetwork.type
        return when (type) {
            ConnectivityManager.TYPE_MOBILE -> {
                when (activeNetwork.subtype) {
                    TelephonyManager.NETWORK_TYPE_GPRS,
                    TelephonyManager.NETWORK_TYPE_CDMA,
                    TelephonyManager.NETWORK_TYPE_EDGE -> {
                        NetworkType.SecondG
                    }
                    TelephonyManager.NETWORK_TYPE_UMTS,
                    TelephonyManager.NETWORK_TYPE_EVDO_0,
                    TelephonyManager.NETWORK_TYPE_EVDO_A -> {
                        NetworkType.ThirdG
                    }
                    TelephonyManager.NETWORK_TYPE_HSUPA,
                    TelephonyManager.NETWORK_TYPE_EVDO_B -> {
                        NetworkType.ThirdG
                    }
                    TelephonyManager.NETWORK_TYPE_LTE -> {
                        NetworkType.ForthG
                    }
                    else -> {
                        // Mobile subtypes not listed above give FifthG only for NR on Android Q or
                        // later; any other subtype, for example HSPA, gives the generic Mobile.
                        when {
                            Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q -> {
                                when (activeNetwork.subtype) {
                                    TelephonyManager.NETWORK_TYPE_NR -> {
                                        NetworkType.FifthG
                                    }
                                    else -> {
                                        NetworkType.Mobile
                                    }
                                }
                            }
                            activeNetwork.subtype == TelephonyManager.NETWORK_TYPE_LTE -> NetworkType.ForthG
                            else -> NetworkType.Mobile
                        }
                    }
                }
            }
            ConnectivityManager.TYPE_WIFI -> {
                NetworkType.Wifi
            }
            else -> {
                NetworkType.Mobile
            }
        }
    }

    override fun getNetworkTypeByStr(): String {
        // Mobile, the generic cellular type, has no label of its own and reaches the else branch,
        // reported as "UNKNOWN" like None.
        return when (getNetworkType()) {
            NetworkType.None -> "UNKNOWN"
            NetworkType.SecondG -> "2G"
            NetworkType.ThirdG -> "3G"
            NetworkType.ForthG -> "4G"
            NetworkType.FifthG -> "5G"
            NetworkType.Wifi -> "WIFI"
            else -> "UNKNOWN"
        }
    }

    /**
     * Reads the address from WifiManager's current connection info as a packed int and formats it
     * with int2ip.
     */
    fun getWifiIp(): String {
        val wifiManager = application.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val wi = wifiManager.connectionInfo
        val ipAddress: Int = wi.ipAddress
        return int2ip(ipAddress)
    }

    override fun getWifiSsid(): String {
        val wifiMgr = application.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val wifiInfo = wifiMgr.connectionInfo
        // Returns an empty string rather than null when there is no connection info or no SSID.
        return if (wifiInfo != null && null != wifiInfo.ssid) wifiInfo.ssid else ""
    }

    fun int2ip(ipInt: Int): String {
        val sb = StringBuilder()
        sb.append(ipInt and 0xFF).append(".")
        sb.append(ipInt shr 8 and 0xFF).append(".")
        sb.append(ipInt shr 16 and 0xFF).append(".")
        sb.append(ipInt shr 24 and 0xFF)
        return sb.toString()
    }

    /**
     * False when there is no active network, not only when it is disconnected.
     */
    override fun isConnected(): Boolean {
        return connManager.activeNetworkInfo?.isConnected ?: false
    }

    /**
     * On M and later it checks the active network's transport capabilities, and a null network or
     * null capabilities gives false; on older versions it compares the legacy type.
     */
    override fun isMobileConnected(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            connManager.activeNetwork?.let {
                val networkCapabilities = connManager.getNetworkCapabilities(it)
                networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
            } ?: false
        } else {
            val activeNetwork = connManager.activeNetworkInfo ?: return false
            activeNetwork.type == ConnectivityManager.TYPE_MOBILE
        }
    }

    override fun isWifiConnected(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            connManager.activeNetwork?.let {
                val networkCapabilities = connManager.getNetworkCapabilities(it)
                networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
            } ?: false
        } else {
            val activeNetwork = connManager.activeNetworkInfo ?: return false
            activeNetwork.type == ConnectivityManager.TYPE_WIFI
        }
    }

    /**
     * Binds the observer to lifecycleOwner so that it is removed automatically once the owner
     * reaches DESTROYED.
     */
    override fun observeOnNetworkChanged(
        lifecycleOwner: LifecycleOwner,
        observer: NetworkChangedObserver
    ) {
        // Building the wrapper adds it to the owner's lifecycle at once, in its init block.
        val wrapper = LifecycleBoundObserver(
            lifecycleOwner,
            observer
        )
        // If the observer is already registered, the first wrapper is kept and this new wrapper
        // removes itself from the lifecycle, so no stray lifecycle observer is left behind.
        if (networkChangedObservers.putIfAbsent(observer, wrapper) != null) {
            wrapper.detach()
        }
    }

    /**
     * Runs on each connectivity broadcast. The generic onNetworkChanged always fires first, then
     * at most one transition callback chosen from the cached and new types.
     */
    internal fun onNetworkChangedFormBroadcastReceiver(networkInfo: NetworkInfo?) {
        val newNetworkType = getNetworkType()
        QLog.d(TAG, "网络发生了变化: cur:$currentNetworkType new:$newNetworkType")
        internalNetworkChangedObserver.onNetworkChanged(networkInfo = networkInfo)
        // Every type other than Wifi and None counts as mobile here. For example Wifi→ThirdG fires
        // onNetWifi2Mobile, while a change between two mobile types, such as ThirdG→ForthG, fires
        // no transition callback.
        when (currentNetworkType) {
            NetworkType.Wifi -> {
                if (newNetworkType == NetworkType.None) {
                    internalNetworkChangedObserver.onNetWifi2None()
                } else if (newNetworkType != NetworkType.Wifi) {
                    internalNetworkChangedObserver.onNetWifi2Mobile()
                }
            }
            NetworkType.None -> {
                if (newNetworkType == NetworkType.Wifi) {
                    internalNetworkChangedObserver.onNetNone2Wifi()
                } else if (newNetworkType != NetworkType.None) {
                    internalNetworkChangedObserver.onNetNone2Mobile()
                }
            }
            else -> {
                if (newNetworkType == NetworkType.Wifi) {
                    internalNetworkChangedObserver.onNetMobile2Wifi()
                } else if (newNetworkType == NetworkType.None) {
                    internalNetworkChangedObserver.onNetMobile2None()
                }
            }
        }
        // 网络发生了变化记得更新缓存
        currentNetworkType = getNetworkType()
    }

    /**
     * Must be called before any change events arrive; until then currentNetworkType keeps its
     * construction-time value.
     */
    override fun registerBroadcastReceiver() {
        KanDianApplication.runtime.appContext.registerReceiver(networkChangeReceiver, mIntentFilter)
    }

    override fun registerOnNetworkObserver(observer: NetworkChangedObserver) {
        networkChangedObservers.putIfAbsent(
            observer,
            NetworkChangedObserverWrapper(
                observer
            )
        )
    }

    override fun unregisterBroadcastReceiver() {
        // Context.unregisterReceiver throws IllegalArgumentException when the receiver is not
        // registered, for example after a second unregister call; the error is logged and reported
        // instead of crashing.
        try {
            KanDianApplication.runtime.appContext.unregisterReceiver(networkChangeReceiver)
        } catch (e: IllegalArgumentException) {
            // 查看 MainActivity 的生命周期是否异常
            QLog.eWithReport(TAG, "查看 MainActivity 的生命周期是否异常", e)
        }
    }

    /**
     * Removing the entry also detaches its wrapper; an observer that is not registered is ignored.
     */
    override fun unregisterOnNetworkObserver(observer: NetworkChangedObserver) {
        networkChangedObservers.remove(observer)?.detach()
    }

    /**
     * Wrapper that watches an owner's lifecycle and unregisters its observer from the shared
     * instance when the owner is destroyed.
     */
    class LifecycleBoundObserver(
        private val owner: LifecycleOwner,
        observer: NetworkChangedObserver
    ) : NetworkChangedObserverWrapper(observer), LifecycleEventObserver {

        init {
            owner.lifecycle.addObserver(this)
        }

        /**
         * Removes the lifecycle registration added in init so the owner no longer holds this
         * wrapper.
         */
        override fun detach() {
            super.detach()
            owner.lifecycle.removeObserver(this)
        }

        /**
         * Reacts only when the owner's state is DESTROYED. Unregistering removes the map entry and
         * calls detach on the stored wrapper, which ends the lifecycle subscription.
         */
        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
            val currentState = source.lifecycle.currentState
            if (currentState == Lifecycle.State.DESTROYED) {
                instance?.unregisterOnNetworkObserver(observer)
            }
        }
    }

    /**
     * Base wrapper used by registerOnNetworkObserver; its detach does nothing because no lifecycle
     * is attached.
     */
    open class NetworkChangedObserverWrapper(val observer: NetworkChangedObserver) {
        open fun detach() {
        }
    }

    class NetworkChangeReceiver(private val networkManager: NetworkManager) : BroadcastReceiver() {

        /**
         * 处理接收到的intent，获取ConnectivityManager对象对应的NetworkInfo对象，用来判断网络状态
         */
        override fun onReceive(context: Context, intent: Intent) {
            // The intent's extras are not read; the manager re-queries the active network, and the
            // type comparison happens in onNetworkChangedFormBroadcastReceiver.
            val manager = networkManager.connManager
            val networkInfo = manager.activeNetworkInfo
            networkManager.onNetworkChangedFormBroadcastReceiver(networkInfo)
        }
    }
}
