/*
 * A marker annotation with no members, for parameters, fields and functions, kept only in source
 * and dropped by the compiler.
 */
package com.tencent.videocut.download

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class ErrorCode
