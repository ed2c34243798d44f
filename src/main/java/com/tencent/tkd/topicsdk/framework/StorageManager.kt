/*
 * Keeps SDK values in private SharedPreferences files named by group. The methods without a group
 * use the default file, while getAllKey, saveString, remove and removeAll take the group. Writes
 * use apply, so they return before the file is written.
 */
package com.tencent.tkd.topicsdk.framework

import android.content.Context
import android.content.SharedPreferences
import com.tencent.tkd.topicsdk.TopicSDK

/** Key-value storage of the SDK: one SharedPreferences file per group. */
object StorageManager {

    private const val DEFAULT_GROUP = "tkd_topic_sdk"

    /**
     * Looked up again on each call through the host context in the SDK config.
     */
    private fun sp(group: String): SharedPreferences =
        TopicSDK.instance().topicSDKConfig.context.getSharedPreferences(group, Context.MODE_PRIVATE)

    fun getAllKey(group: String): Map<String, *> = sp(group).all

    fun saveString(group: String, key: String, value: String) = sp(group).edit().putString(key, value).apply()

    fun saveBoolean(key: String, value: Boolean) = sp(DEFAULT_GROUP).edit().putBoolean(key, value).apply()


    fun saveInt(key: String, value: Int) = sp(DEFAULT_GROUP).edit().putInt(key, value).apply()

    fun getInt(key: String, default: Int): Int = sp(DEFAULT_GROUP).getInt(key, default)

    fun remove(group: String, key: String) = sp(group).edit().remove(key).apply()

    fun removeAll(group: String) = sp(group).edit().clear().apply()
}
