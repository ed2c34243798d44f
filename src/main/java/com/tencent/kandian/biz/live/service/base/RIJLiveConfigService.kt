package com.tencent.kandian.biz.live.service.base

import com.tencent.ilivesdk.liveconfigservice.LiveConfigService
import com.tencent.kandian.base.app.KanDianApplication
import com.tencent.kandian.base.app.kdId
import org.json.JSONObject
import java.net.URLEncoder

class RIJLiveConfigService : LiveConfigService() {

    override fun getJson(key: String?): JSONObject? {
        val json = super.getJson(key)
        // Only the start-modules config gets the protocol description, added onto the object
        // returned by the base service (null while the key has no config yet).
        if ("live_start_modules" == key) {
            json?.put("live_protocol_desc", "《示例直播协议》")
        }
        return json
    }

    override fun getString(key: String?, defaultString: String?): String {
        // The URL is built from the cached nick and kdId. A missing cache entry renders
        // contactNames as the text "null".
        if ("live_protocol_url" == key) {
            val info = KanDianApplication.runtime.userInfoRepository.queryCacheUserInfo(
                    kdId)
            return "https://static.example/infoop/d8c7f4cb30dd95103f1d48b4d3ca7a7f_1637230498151.html?contactNames=${URLEncoder.encode(info?.nick.toString(), "UTF-8")}&idNumber=${kdId}"
        }
        return super.getString(key, defaultString)
    }
}
