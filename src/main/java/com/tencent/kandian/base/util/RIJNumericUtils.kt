package com.tencent.kandian.base.util

import android.os.Bundle

/**
 * Numbers read from text (URL and bridge parameters), with a fallback for empty or malformed text.
 */
object RIJNumericUtils {
    @JvmStatic
    fun getIntValue(value: String?, defaultValue: Int): Int = value?.trim()?.toIntOrNull() ?: defaultValue

    /** Puts the number only when the text holds one. */
    @JvmStatic
    fun putIntToBundleIfNotEmpty(bundle: Bundle, key: String, value: String?) {
        value?.trim()?.toIntOrNull()?.let { bundle.putInt(key, it) }
    }

    /** Puts the number only when the text holds one. */
    @JvmStatic
    fun putLongToBundleIfNotEmpty(bundle: Bundle, key: String, value: String?) {
        value?.trim()?.toLongOrNull()?.let { bundle.putLong(key, it) }
    }
}
