package com.tencent.kandian.base.util

import com.google.gson.Gson
import org.json.JSONObject
import org.json.JSONTokener

object JSONUtils {
    val gson = Gson()

    /**
     * True when the text is empty (no values) or one JSON object.
     */
    fun isJSONValid(text: String): Boolean = text.isEmpty() || try {
        JSONTokener(text).nextValue() is JSONObject
    } catch (e: Exception) {
        false
    }

    inline fun <reified T> fromJson(json: String): T? = try {
        gson.fromJson(json, T::class.java)
    } catch (e: Exception) {
        null
    }
}
