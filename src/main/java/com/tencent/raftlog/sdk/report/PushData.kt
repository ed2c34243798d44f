/*
 * Pulls seq, cmd, appId and uid from a push JSON object, defaulting to 0 or an empty string when a
 * field is absent.
 */
package com.tencent.raftlog.sdk.report

import org.json.JSONObject

internal class PushData(data: JSONObject) {
    val seq: String
    val cmd: Int
    val appId: Int
    val uid: String

    init {
        this.seq = data.optString("str_seq", "")
        this.cmd = data.optInt("int32_cmd", 0)
        this.appId = data.optInt("int32_appid", 0)
        this.uid = data.optString("str_uid", "")
    }
}
