/*
 * Reflection helpers that read the multi-process annotations on a Method and pick a fallback
 * return value matching its return type.
 */
package com.tencent.router.core.tools

import com.tencent.router.annotation.SupportMultiProcess
import java.lang.reflect.Method

internal val Method.binderMethodInfo: SupportMultiProcess.BinderMethod?
    get() = this.getAnnotation(SupportMultiProcess.BinderMethod::class.java)

internal val Method.isDeclaredProcessOnly
    get() = this.getAnnotation(SupportMultiProcess.DeclareProcessOnly::class.java) != null

/**
 * Maps each listed primitive return type to a fixed sentinel: false for boolean, Char.MAX_VALUE
 * for char, -1 of matching width otherwise; any other type falls through to Unit.
 */
internal fun Method.getDefaultPrimitiveReturn(): Any {
    return when (this.returnType) {
        Boolean::class.java.asPrimitiveType() -> false
        Char::class.java.asPrimitiveType() -> Char.MAX_VALUE
        Byte::class.java.asPrimitiveType() -> -1.toByte()
        Short::class.java.asPrimitiveType() -> -1.toShort()
        Int::class.java.asPrimitiveType() -> -1
        Float::class.java.asPrimitiveType() -> -1f
        Long::class.java.asPrimitiveType() -> -1L
        Double::class.java.asPrimitiveType() -> -1.toDouble()
        else -> Unit
    }
}

internal fun Method.getDefaultTypeReturn(): Any? = null

/**
 * Primitive return types get the sentinel above, so an int method yields -1; reference types yield
 * null.
 */
internal val Method.defaultReturn
    get() = if (this.returnType.isPrimitive) getDefaultPrimitiveReturn() else getDefaultTypeReturn()
