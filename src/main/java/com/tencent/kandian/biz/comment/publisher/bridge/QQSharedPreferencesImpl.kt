/*
 * Backs the publisher's key-value storage with LocalConfig. The typed getter or setter is chosen
 * from the runtime type of the value passed in.
 */
package com.tencent.kandian.biz.comment.publisher.bridge

import com.tencent.kandian.config.local.LocalConfig
import com.tencent.tkd.comment.publisher.qq.bridge.QQSharedPreferenceBridge

class QQSharedPreferencesImpl: QQSharedPreferenceBridge {
    override fun <T> getValue(key: String, defaultValue: T): T {
        // The default's type picks the accessor: getValue("k", 0L) reads through getLong, and a
        // Boolean, Double or null default throws UnsupportedOperationException.
        return when(defaultValue) {
            is String -> LocalConfig.getString(key, defaultValue)
            is Int -> LocalConfig.getInt(key, defaultValue)
            is Long -> {
                LocalConfig.getLong(key, defaultValue)
            }
            is Float -> LocalConfig.getFloat(key, defaultValue)
            else -> throw UnsupportedOperationException("not implement")
        } as T
    }

    /**
     * Here defaultValue is the value that gets stored, and only String, Int, Long and Float are
     * accepted.
     */
    override fun <T> setValue(key: String, defaultValue: T) {
        when(defaultValue) {
            is String -> LocalConfig.setString(key,defaultValue)
            is Int -> LocalConfig.setInt(key,defaultValue)
            is Long -> LocalConfig.setLong(key,defaultValue)
            is Float -> LocalConfig.setFloat(key,defaultValue)
            else -> throw UnsupportedOperationException("not implement")
        }
    }
}
