/*
 * Most of these extensions return whatever RIJPBFieldUtils returns, unchanged. Only toByteArray
 * and toPBListValue add their own fallback here: toByteArray turns a null into an empty array, and
 * toPBListValue turns a null into the given default. The typealias lets Kotlin code call the
 * shared helpers under the shorter name PBFieldUtils.
 */
package com.tencent.kandian.base.ktx

import com.tencent.mobileqq.pb.MessageMicro
import com.tencent.mobileqq.pb.PBBoolField
import com.tencent.mobileqq.pb.PBBytesField
import com.tencent.mobileqq.pb.PBEnumField
import com.tencent.mobileqq.pb.PBRepeatMessageField
import com.tencent.mobileqq.pb.PBStringField
import com.tencent.mobileqq.pb.PBUInt32Field
import com.tencent.mobileqq.pb.PBUInt64Field

/*
 * The Kotlin forms (extensions, and PBFieldUtils.x(field)) of the PB field readers that
 * RIJPBFieldUtils holds: each goes to that one implementation.
 */

typealias PBFieldUtils = RIJPBFieldUtils

fun PBUInt32Field.toInt(): Int = RIJPBFieldUtils.toInt(this)

fun PBUInt64Field.toLong(): Long = RIJPBFieldUtils.toLong(this)

fun PBBoolField.toBoolean(): Boolean = RIJPBFieldUtils.toBoolean(this)

fun PBEnumField.toEnum(): Int = RIJPBFieldUtils.toEnum(this)

fun PBStringField.toStringOrNull(): String? = RIJPBFieldUtils.toStringOrNull(this)

/**
 * Unlike toStringUtf8OrNull, this one takes a caller-supplied fallback string.
 */
fun PBBytesField.toStringUtf8(defaultValue: String): String = RIJPBFieldUtils.toStringUtf8(this, defaultValue)

fun PBBytesField.toStringUtf8OrNull(): String? = RIJPBFieldUtils.toStringUtf8OrNull(this)

/** The bytes, empty when the field is unset. */
fun PBBytesField.toByteArray(): ByteArray = RIJPBFieldUtils.toByteArrayOrNull(this) ?: ByteArray(0)

/**
 * defaultValue passes straight to RIJPBFieldUtils, which decides when it is returned.
 */
fun <T : MessageMicro<T>> T.toPBValue(defaultValue: T?): T? = RIJPBFieldUtils.toPBValue(this, defaultValue)

/**
 * The default is applied here, not in RIJPBFieldUtils: a null list yields defaultValue, which may
 * itself be null.
 */
fun <T : MessageMicro<T>> PBRepeatMessageField<T>.toPBListValue(defaultValue: List<T>?): List<T>? =
    RIJPBFieldUtils.toPBListValue(this) ?: defaultValue

fun setBytesField(field: PBBytesField, value: String?) = RIJPBFieldUtils.setBytesField(field, value)
