/*
 * Declares typed reads of one remote config id's values by key, each with a default given by the
 * caller, plus getAll for every key/value pair as strings.
 */
package com.tencent.kandian.config.remote.legacy

/**
 * Values of one remote config id, read by key.
 */
interface IAladdinConfig {
    fun getBoolean(key: String, defaultValue: Boolean): Boolean

    fun getString(key: String, defaultValue: String): String

    fun getInt(key: String, defaultValue: Int): Int

    fun getFloat(key: String, defaultValue: Float): Float

    fun getAll(): Map<String, String>

    fun getBooleanFromString(key: String, defaultValue: Boolean): Boolean

    fun getIntFromString(key: String, defaultValue: Int): Int

    fun getLongFromString(key: String, defaultValue: Long): Long

    fun getFloatFromString(key: String, defaultValue: Float): Float
}
