/*
 * Holds device and app details and serializes them into a JSONObject with snake_case keys;
 * toString reuses that JSON.
 */
package com.tencent.raftlog.sdk.utils

import org.json.JSONException
import org.json.JSONObject

/**
 * Information about the terminal
 */
class TerminalInfo {

    var phoneModel: String? = null//手机型号
    var osVersion: String? = null//os版本
    var appVersion: String? = null//app版本
    var network: String? = null//网络类型
    var operator: String? = null//运营商
    var cpuNum: Int = 0//cpu核数
    var cpuFreq: Long = 0//cpu时钟频率
    var totalRam = 0L
    var cpuType: String? = null
    var extInfo: String = ""

    @Throws(JSONException::class)
    fun toJson(): JSONObject {
        val json = JSONObject()
        // Android's JSONObject removes the key when a null value is put, so String fields left
        // null are absent from the JSON, while numeric fields default to 0.
        json.put("mobile_mode", phoneModel)
        json.put("os_version", osVersion)
        json.put("app_version", appVersion)
        json.put("net_type", network)
        json.put("carrier_type", operator)
        json.put("cpu_num", cpuNum)
        json.put("cpu_freq", cpuFreq)
        json.put("total_ram", totalRam)
        json.put("cpu_type", cpuType)
        json.put("ext_info", extInfo)
        return json
    }

    override fun toString(): String {
        return toJson().toString()
    }
}
