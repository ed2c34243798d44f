/*
 * Turns a JSON object that describes a layer placeholder into the text to put in its place. The
 * placeholder kind is read from the "type" field, and user values come from an
 * IPagLayerInfoReplacer. isFormat reports whether the type is one of seven recognised kinds.
 * getReplacePatternStr yields text only for nickname, date, avatar and watermark, and an empty
 * string for any other type.
 */
package com.tencent.videocut.base.edit.common

import com.google.gson.JsonObject
import com.tencent.videocut.utils.GsonUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object PagBasePatterHelper {
    private const val NICK_PARAM = "nickname"
    private const val DATE_PARAM = "date"
    private const val AVATAR_PARAM = "avatar"
    private const val IMAGE_PARAM = "image"
    private const val LOCATION_PARAM = "location"
    private const val WEATHER_PARAM = "weather"
    private const val WATER_MARK_PARAM = "watermark"

    private const val LOCALE_KR = "ko_KR"
    private const val LOCALE_JP = "ja_JP"
    private const val LOCALE_CN = "zh_CN"
    private const val LOCALE_HK = "zh_HK"

    private const val FORMAT_KEY = "format"
    private const val TYPE_KEY = "type"
    private const val DATE_LOCALE = "locale"
    private const val NAME_KEY = "[name]"

    /**
     * True only when the trimmed "type" field equals key ignoring case; a null object, an empty
     * key or a missing type gives false.
     */
    private fun containsKey(key: String, jsonObject: JsonObject?): Boolean {
        if (jsonObject == null || key.isEmpty()) {
            return false
        }
        return GsonUtils.getString(jsonObject, TYPE_KEY)
            ?.trim()
            .equals(key.trim(), true)
    }

    /**
     * The pattern follows SimpleDateFormat rules, so an invalid pattern throws
     * IllegalArgumentException.
     */
    private fun formatDate(date: Date, format: String, locale: String): String {
        val formatterDateType = SimpleDateFormat("$format", getLocale(locale))
        return formatterDateType.format(date)
    }

    /**
     * Unknown or empty flags fall back to Locale.US.
     */
    private fun getLocale(localeFlag: String): Locale {
        return when (localeFlag) {
            LOCALE_KR -> Locale.KOREA
            LOCALE_JP -> Locale.JAPAN
            LOCALE_CN -> Locale.SIMPLIFIED_CHINESE
            LOCALE_HK -> Locale.TRADITIONAL_CHINESE
            else -> Locale.US
        }
    }

    fun getReplacePatternStr(jsonObject: JsonObject?, iPagLayerInfoReplacer: IPagLayerInfoReplacer): String {
        var result = ""
        if (containsKey(NICK_PARAM, jsonObject)) {
            result = iPagLayerInfoReplacer.nickName
            val format = GsonUtils.getString(jsonObject, FORMAT_KEY)

            if (format.isNullOrEmpty().not()) {
                // Each "[name]" in the format becomes the nickname, so "by [name]" with nickname
                // "abc" gives "by abc"; without a format, the bare nickname is returned.
                result = format!!.replace(NAME_KEY, result, false)
            }
        } else if (containsKey(DATE_PARAM, jsonObject)) {
            val format = GsonUtils.getString(jsonObject, FORMAT_KEY)
            // A date type without a format yields an empty string; otherwise the current time is
            // formatted in the requested locale.
            if (format.isNullOrEmpty().not()) {
                val locale = GsonUtils.getString(jsonObject, DATE_LOCALE) ?: ""
                result = formatDate(Date(System.currentTimeMillis()), format!!, locale)
            }
        } else if (containsKey(AVATAR_PARAM, jsonObject)) {
            result = iPagLayerInfoReplacer.avatarPath
        } else if (containsKey(WATER_MARK_PARAM, jsonObject)) {
            result = iPagLayerInfoReplacer.waterMarkShowText
        }
        return result
    }

    fun isFormat(jsonObject: JsonObject?): Boolean {
        return containsKey(NICK_PARAM, jsonObject) ||
                containsKey(DATE_PARAM, jsonObject) ||
                containsKey(AVATAR_PARAM, jsonObject) ||
                containsKey(IMAGE_PARAM, jsonObject) ||
                containsKey(LOCATION_PARAM, jsonObject) ||
                containsKey(WEATHER_PARAM, jsonObject) ||
                containsKey(WATER_MARK_PARAM, jsonObject)
    }
}
