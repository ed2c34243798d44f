package com.tencent.kandian.base.util

import kotlinx.serialization.json.Json
import org.json.JSONObject
import org.json.JSONTokener

object JSONUtils {
    /**
     * Reads `@Serializable` classes by their `@SerialName` keys; keys the class does not have are
     * skipped.
     */
    @PublishedApi
    internal val json = Json { ignoreUnknownKeys = true }

    /**
     * True when the text is empty (no values) or one JSON object.
     */
    fun isJSONValid(text: String): Boolean = text.isEmpty() || try {
        JSONTokener(text).nextValue() is JSONObject
    } catch (e: Exception) {
        false
    }

    /**
     * The object of a `@Serializable` class read from the text, or null when the text does not
     * hold one.
     */
    inline fun <reified T> fromJson(text: String): T? = try {
        json.decodeFromString<T>(text)
    } catch (e: Exception) {
        null
    }
}
