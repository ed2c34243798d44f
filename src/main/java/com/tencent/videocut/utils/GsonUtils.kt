/*
 * Reads and writes JSON with one shared Gson instance. json2Obj and getObjectFromFile give null
 * for empty, unreadable or unparsable input instead of throwing.
 */
package com.tencent.videocut.utils

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File

/**
 * JSON through Gson: unreadable or missing JSON gives null.
 */
object GsonUtils {
    private val gson = Gson()

    @JvmStatic
    fun <T> json2Obj(json: String?, clazz: Class<T>): T? =
        if (json.isNullOrEmpty()) null else runCatching { gson.fromJson(json, clazz) }.getOrNull()

    @JvmStatic
    fun obj2Json(obj: Any?): String? = gson.toJson(obj)

    /**
     * Unlike the others, this throws when the text is not valid JSON or is not an object.
     */
    @JvmStatic
    fun str2Obj(json: String): JsonObject = JsonParser.parseString(json).asJsonObject

    /**
     * Null when the object or key is missing, or when the value is an object, array or JSON null.
     */
    @JvmStatic
    fun getString(jsonObject: JsonObject?, key: String): String? =
        jsonObject?.get(key)?.takeIf { it.isJsonPrimitive }?.asString

    @JvmStatic
    fun <T> getObjectFromFile(path: String, clazz: Class<T>): T? =
        json2Obj(runCatching { File(path).readText() }.getOrNull(), clazz)
}
