/*
 * Builds a JSON object from a result code, a message and optional data, using the key names held
 * in the companion object.
 */
package com.tencent.kandian.biz.browser.model

import org.json.JSONException
import org.json.JSONObject

data class JsMethodModel(var retCode: Int, var msg: String, var data: JSONObject? = null) {
    fun toJson(): JSONObject {
        val json = JSONObject()
        try {
            json.put(KEY_CODE, retCode)
            json.put(KEY_MSG, msg)
            // When data is null, the data key is left out rather than written.
            if (data != null) {
                json.put(KEY_DATA, data)
            }
        } catch (e: JSONException) {
            // ignore
        }
        return json
    }

    companion object {
        const val SUCCESS_CODE = 0
        const val FAIL_CODE = 1
        const val KEY_CODE = "retCode"
        const val KEY_MSG = "msg"
        const val KEY_DATA = "data"
    }
}
