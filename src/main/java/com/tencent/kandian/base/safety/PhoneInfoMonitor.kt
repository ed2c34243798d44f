/*
 * Answers device-identifier lookups through Pandora with the application context, ignoring any
 * TelephonyManager passed in. The model is cached in memory once read, and getString reroutes only
 * the ANDROID_ID key away from Settings.Secure.
 */
package com.tencent.kandian.base.safety

import android.content.ContentResolver
import android.provider.Settings
import android.telephony.TelephonyManager
import com.tencent.kandian.base.ktx.getAppContext
import com.tencent.kandian.log.QLog
import com.tencent.mobileqq.pandora.Pandora

/**
 * Reads device identifiers through Pandora instead of the system APIs.
 */
object PhoneInfoMonitor {

    const val TAG = "PhoneInfoMonitor"

    var serialByField: String = ""


    @JvmStatic
    fun getDeviceId(manager: TelephonyManager): String {
        return Pandora.getDeviceID(getAppContext())
    }

    @JvmStatic
    fun getImei(manager: TelephonyManager): String {
        return Pandora.getImei(getAppContext())
    }

    private var model: String? = null
    @JvmStatic
    fun getModel(): String? {
        // A null or empty cached value triggers a fresh Pandora read, so an empty result is
        // retried on every call.
        if (model.isNullOrEmpty()) {
            QLog.i(TAG, "try to get Build.Model")
            model = Pandora.getModel(getAppContext())
        }
        return model
    }

    @JvmStatic
    fun getString(resolver: ContentResolver?, name: String): String {

        // Other keys go straight to Settings.Secure, with a null answer turned into an empty
        // string.
        return if (Settings.Secure.ANDROID_ID == name) {
            Pandora.getAndroidID(getAppContext())
        }else{
            Settings.Secure.getString(resolver,name) ?: ""
        }

    }

    @JvmStatic
    fun getSubscriberId(manager: TelephonyManager?): String {
        return Pandora.getImsi(getAppContext())
    }
}
