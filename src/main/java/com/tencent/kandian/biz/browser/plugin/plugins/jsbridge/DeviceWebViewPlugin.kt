/*
 * Answers web-page queries for device, network, client version and notification state.
 * getInterestedPath claims the paths "device" and "qbizApi", and getMethodMap binds each callable
 * method name to a private handler that takes a WebViewPathParam. Each handler gathers its values
 * and replies through callJs4OpenApiOrOnComplete, keyed by the request's sn, then returns a
 * Boolean. Handlers that need an Activity read it from pluginEngine at call time, so no state is
 * kept between calls.
 */
package com.tencent.kandian.biz.browser.plugin.plugins.jsbridge

import android.annotation.SuppressLint
import android.os.Build
import com.tencent.beacon.event.UserAction
import com.tencent.kandian.base.app.application
import com.tencent.kandian.base.net.NetworkManager
import com.tencent.kandian.base.safety.PhoneInfoMonitor
import com.tencent.kandian.base.util.device.DeviceUtil
import com.tencent.kandian.biz.browser.plugin.data.WebViewPathParam
import com.tencent.kandian.log.QLog
import com.tencent.kandian.push.util.PushNotifyUtil
import org.json.JSONException
import org.json.JSONObject
import kotlin.reflect.KFunction

class DeviceWebViewPlugin : BaseJsBridgeWebViewPathPlugin() {

    /**
     * These are the keys of the JSON replies sent back to the page; only KEY_TYPE is visible
     * outside the class.
     */
    companion object {
        const val KEY_TYPE = "type"
        private const val KEY_RADIO = "radio"
        private const val KEY_CARRIERTYPE = "carriertype"
        private const val KEY_VERSION_NAME = "qqVersion"
        private const val KEY_BUILD_NAME = "qqBuild"
        private const val KEY_MODEL = "model"
        private const val KEY_SYSTEM_NAME = "systemName"
        private const val KEY_SYSTEMVERSION = "systemVersion"
        private const val KEY_IS_MOBILE_QQ = "isMobileQQ"
        private const val KEY_IDENTIFIER = "identifier"
        private const val KEY_FINGERPRINT = "fingerprint"
        private const val KEY_INCREMENTAL = "incremental"
        private const val KEY_MAC_ADDRESS = "macAddress"
        private const val KEY_ANDROID_ID = "androidID"
        private const val KEY_IMSI = "imsi"
        private const val KEY_QIMEI = "qimei"
        private const val KEY_QIMEI36 = "qimei36"
        private const val KEY_TOTAL_MEMORY = "totalMemory"
        private const val KEY_AVAILABLE_MEMORY = "availableMemory"
        private const val KEY_CPU_TYPE = "cpuType"
        private const val KEY_CPU_NUM = "cpuNum"
        private const val KEY_CPU_FREQ = "cpuFreq"
        private const val KEY_IS_ENABLE = "enabled"
        private const val TAG = "DeviceWebViewPlugin"
    }

    override fun getInterestedPath(): List<String> = listOf("device", "qbizApi")

    /**
     * The keys are the method names a page can call. Each value is a function reference that takes
     * WebViewPathParam and returns Boolean, so a new handler must keep that signature to fit this
     * map.
     */
    override fun getMethodMap(): Map<String, KFunction<Boolean>> = mapOf(
            "getNetworkInfo" to ::getNetworkInfo,
            "getDeviceInfo" to ::getDeviceInfo,
            "getClientInfo" to ::getClientInfo,
            "getNetworkType" to ::getNetworkType,
            "openNotificationSettings" to ::openNotificationSettings,
            "isNotificationEnabled" to ::isNotificationEnabled
    )

    private fun getClientInfo(pathParam: WebViewPathParam): Boolean {
        QLog.i(TAG, "#getClientInfo: param=$pathParam")
        // Without an engine activity there is no package manager to ask, so the call returns false
        // and sends no reply.
        val activity = pluginEngine?.activity ?: return false
        val packageInfo = activity.packageManager.getPackageInfo(activity.packageName, 0)
        callJs4OpenApiOrOnComplete(pathParam.sn, JSONObject().apply {
            put(KEY_VERSION_NAME, packageInfo.versionName)
            // qqBuild carries the numeric versionCode, while qqVersion carries the versionName
            // string.
            put(KEY_BUILD_NAME, packageInfo.versionCode)
        })
        return true
    }

    @SuppressLint("HardwareIds")
    private fun getDeviceInfo(pathParam: WebViewPathParam): Boolean {
        QLog.i(TAG, "#getDeviceInfo: param=$pathParam")
        val model = PhoneInfoMonitor.getModel()
        val systemVersion = Build.VERSION.RELEASE
        val finger = Build.FINGERPRINT
        val incremental: String? = Build.VERSION.INCREMENTAL
        val qimei: String? = UserAction.getQIMEI()
        val qimei36 = UserAction.getQimeiNew()
        // If any put throws JSONException, the whole payload is replaced by an empty object, so
        // the page receives "{}" rather than a partial set of fields.
        val msg = try {
            JSONObject().apply {
                put(KEY_MODEL, model)
                put(KEY_SYSTEM_NAME, "android")
                put(KEY_SYSTEMVERSION, systemVersion)
                // isMobileQQ is fixed at false and systemName at "android", whatever the device
                // reports.
                put(KEY_IS_MOBILE_QQ, false)
                put(KEY_IDENTIFIER, DeviceUtil.getImei(application))
                put(KEY_FINGERPRINT, finger)
                put(KEY_INCREMENTAL, incremental)
                put(KEY_MAC_ADDRESS, DeviceUtil.getLocalMacAddress())
                put(KEY_ANDROID_ID, PhoneInfoMonitor.getString(application.contentResolver, android.provider.Settings.Secure.ANDROID_ID))
                put(KEY_IMSI, DeviceUtil.getImsi())
                put(KEY_QIMEI, qimei)
                put(KEY_QIMEI36, qimei36)
                // Both memory sizes are converted to strings before being put.
                put(KEY_TOTAL_MEMORY, DeviceUtil.getSystemTotalMemory().toString())
                put(KEY_AVAILABLE_MEMORY, DeviceUtil.getSystemAvaialbeMemory().toString())
                put(KEY_CPU_TYPE, DeviceUtil.getCpuType())
                put(KEY_CPU_NUM, DeviceUtil.getCpuCores())
                put(KEY_CPU_FREQ, DeviceUtil.getCpuFrequency())
            }
        } catch (e: JSONException) {
            QLog.e(TAG, e)
            JSONObject()
        }.toString()
        callJs4OpenApiOrOnComplete(pathParam.sn, msg)
        return true
    }

    private fun getNetworkInfo(pathParam: WebViewPathParam): Boolean {
        QLog.i(TAG, "#getNetworkInfo: param=$pathParam")
        // type is the integer value of the network type enum, and radio is the string form from
        // getNetworkTypeByStr; each value is read through a separate NetworkManager.get() call.
        val type = NetworkManager.get().getNetworkType().intValue
        val radio = NetworkManager.get().getNetworkTypeByStr()
        val carrierType = NetworkManager.get().getCarrierType()
        callJs4OpenApiOrOnComplete(pathParam.sn, JSONObject().apply {
            put(KEY_TYPE, type)
            put(KEY_RADIO, radio)
            put(KEY_CARRIERTYPE, carrierType)
        })
        return true
    }

    private fun getNetworkType(pathParam: WebViewPathParam): Boolean {
        QLog.i(TAG, "#getNetworkType: param=$pathParam")
        val type = NetworkManager.get().getNetworkType().intValue
        // Unlike getNetworkInfo, the reply here is the bare integer rather than an object, e.g.
        // the page receives just the intValue instead of {"type": intValue, ...}.
        callJs4OpenApiOrOnComplete(pathParam.sn, type)
        return true
    }

    private fun isNotificationEnabled(pathParam: WebViewPathParam): Boolean {
        QLog.i(TAG, "#openNotificationSettings: param=$pathParam")
        val activity = pluginEngine?.activity

        // If there is no activity or it is finishing, the handler still returns true but sends no
        // reply, so a page waiting on sn hears nothing.
        if (activity == null || activity.isFinishing) {
            QLog.i(TAG, "#isNotificationEnabled: activity.isFinishing")
            return true
        }

        val isEnableNotification = PushNotifyUtil.isNotificationEnabled(activity)
        callJs4OpenApiOrOnComplete(pathParam.sn, JSONObject().apply {
            // The reply shape is {"enabled": true} or {"enabled": false}, taken from
            // PushNotifyUtil for the current activity.
            put(KEY_IS_ENABLE, isEnableNotification)
        })
        return true
    }

    private fun openNotificationSettings(pathParam: WebViewPathParam): Boolean {
        QLog.i(TAG, "#openNotificationSettings: param=$pathParam")
        val activity = pluginEngine?.activity
        // The same guard as in isNotificationEnabled: with no activity, or one that is finishing,
        // the call returns true without opening anything.
        if (activity == null || activity.isFinishing) {
            QLog.i(TAG, "#isNotificationEnabled: activity.isFinishing")
            return true
        }
        // This only opens the system settings page; no callback is sent to the page, and it
        // reports true regardless of what the user then changes.
        PushNotifyUtil.openSysPermissionSettingPage(activity)
        return true
    }
}
