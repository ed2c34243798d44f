package com.tencent.raftlog.sdk.report

import org.json.JSONObject

/**
 * Sends the handling result of one push back; the result may be null.
 */
interface TransferChannel {
    /**
     * @param pushData  push的内容
     * @param pushHandleResult  上报的数据
     */
    fun reportStatus(pushData: JSONObject, pushHandleResult: String?)
}
