/*
 * Declares a typed key-value store with paired read and write methods for Int, Float, Long,
 * Boolean and String, where each read takes a caller-supplied default value.
 */
package com.tencent.kandian.config.annotation.remote.abs

interface IConfigLocalRepo {

    fun readInt(key: String, defaultValue: Int): Int

    fun writeInt(key: String, value: Int)

    fun readFloat(key: String, defaultValue: Float): Float

    fun writeFloat(key: String, value: Float)

    fun readLong(key: String, defaultValue: Long): Long

    fun writeLong(key: String, value: Long)

    fun readBoolean(key: String, defaultValue: Boolean): Boolean

    fun writeBoolean(key: String, value: Boolean)

    fun readString(key: String, defaultValue: String): String

    fun writeString(key: String, value: String)

}
