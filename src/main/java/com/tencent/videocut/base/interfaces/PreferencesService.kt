/*
 * Declares a key-value preferences service. Every call picks a store by name and an entry by key.
 * Reads fall back to the caller's default, and writes and removals report their outcome as a
 * Boolean.
 */
package com.tencent.videocut.base.interfaces

import com.tencent.router.core.IService

interface PreferencesService : IService {
    companion object {
        const val TAG = "PreferencesService"
        /**
         * A store name that callers can pass as the name argument to keep business settings.
         */
        const val SHARED_PREFERENCES_BUSINESS = "shared_preferences_business"
    }
    fun getBoolean(name: String, key: String, defValue: Boolean): Boolean
    /**
     * Only the string getter takes a nullable default and may return null. putString does not
     * accept a null value.
     */
    fun getString(name: String, key: String, defValue: String?): String?
    fun getInt(name: String, key: String, defValue: Int): Int
    fun getLong(name: String, key: String, defValue: Long): Long
    fun getFloat(name: String, key: String, defValue: Float): Float
    fun putBoolean(name: String, key: String, value: Boolean): Boolean
    fun putString(name: String, key: String, value: String): Boolean
    fun putInt(name: String, key: String, value: Int): Boolean
    fun putLong(name: String, key: String, value: Long): Boolean
    fun putFloat(name: String, key: String, value: Float): Boolean
    fun remove(name: String, key: String): Boolean
    fun removeAll(name: String): Boolean
    fun contains(name: String, key: String): Boolean
}
