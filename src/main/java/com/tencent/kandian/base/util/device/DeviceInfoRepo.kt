package com.tencent.kandian.base.util.device

import android.content.Context
import com.tencent.kandian.base.app.application
import kotlin.random.Random

/**
 * The app's own device id: 14 digits made once and kept, for when no qimei is there yet.
 */
object DeviceInfoRepo {
    private const val SP_NAME = "device_info"
    private const val KEY_DEVICE_ID = "device_id"

    @Synchronized
    fun getDeviceId(): String {
        val sp = application.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)
        sp.getString(KEY_DEVICE_ID, null)?.let { return it }
        val id = (1..14).joinToString("") { Random.nextInt(10).toString() }
        sp.edit().putString(KEY_DEVICE_ID, id).apply()
        return id
    }
}
