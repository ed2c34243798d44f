/*
 * Builds the list of settings items that should show a red dot. For each of three section keys it
 * reads a JSON array from the Aladdin config and takes each entry's id and red_dot_timestamp. An
 * entry is kept when no timestamp is cached locally under "RedDot_<id>", or when the configured
 * timestamp is newer than the cached one. Results are maps with keys "id" and "timestamp", ordered
 * by section and then by array position.
 */
package com.tencent.kandian.biz.flutter.settingPageRedDot

import com.tencent.kandian.biz.flutter.util.FlutterAladdinConfigUtil
import com.tencent.kandian.config.local.LocalConfig
import com.tencent.kandian.log.QLog
import org.json.JSONArray

/**
 * 从阿拉丁中获取最新的改动红点配置，如果配置不存在则返回空或null
 */
class GetRedDotConfig {
    val tag = "GetRedDotConfig"

    /**
     * The order of these keys fixes the order of the returned list.
     */
    val settingSectionList: List<String> = listOf(
        "section_1_list",
        "section_2_list",
        "section_3_list")

    // 将字符串转数字，转失败或者小于0返回0
    private fun formatNum(str: String):Int {
        // Example: "1615998645" gives 1615998645, while "abc", "-5" or any value outside Int range
        // all give 0, which the caller treats as missing.
        var res = 0
        try {
            res = str.toInt()
        } catch (e: Exception) {
        }
        return if (res >= 0) {
            res
        } else {
            0
        }
    }

    private fun getAladdinConfig(section: String): JSONArray? {
        val jsonStr = FlutterAladdinConfigUtil.getConfig(522, section, "")
        if (jsonStr.isEmpty()) {
            return null
        }

        try {
            // Malformed JSON and an empty array both yield null, so the caller skips that section.
            val res = JSONArray(jsonStr)
            if (res.length() <= 0) {
                return null
            }
            return res
        } catch (e: Exception) {
            return null
        }
    }

    fun getRedDotList(): List<Map<String, String>> {
        val redDotList = mutableListOf<Map<String, String>>()
        for (section in settingSectionList) {
            val configList = getAladdinConfig(section)
            configList?.let {
                /**
                 * 阿拉丁中存的结构为：
                 * "section_1_list": [{"id": "security_password","red_dot_timestamp": 1615998645},{"id": "AAAAA"}]
                 */
                if (configList.length() == 0) {
                    return@let
                }
                for (i in 0 until configList.length()) {
                    val itemJObj = configList.getJSONObject(i)
                    val id: String
                    val timeStamp: Int
                    try {
                        // A missing key makes JSONObject.get throw, so that entry is logged and
                        // skipped without aborting the rest of the list.
                        id = itemJObj["id"].toString()
                        timeStamp = formatNum(itemJObj["red_dot_timestamp"].toString())
                    } catch (e: Exception) {
                        QLog.eWithReport(
                            tag,
                            "The configuration parameters for red dot get form aladdin are not normal: $e",
                            "com/tencent/kandian/biz/flutter/settingPageRedDot/GetRedDotConfig", "getRedDotList", "55"
                        )
                        continue
                    }

                    if (id.isEmpty() || timeStamp == 0) {
                        // 配置存在问题则不显示红点
                        continue
                    }
                    // An absent cache entry defaults to "-1", which formatNum turns into 0, so an
                    // id with no cached value always gets a dot. Example: config 1615998645 with
                    // cache 1615000000 shows the dot, while equal values do not.
                    val cache = formatNum(LocalConfig.get("RedDot_$id", "-1") as String)
                    if (cache == 0 || timeStamp > cache) {
                        val redDotItem = mutableMapOf(
                            "id" to id
                        )
                        redDotItem["timestamp"] = timeStamp.toString()
                        redDotList.add(redDotItem)
                    }
                }
            }
        }

        return redDotList
    }
}
