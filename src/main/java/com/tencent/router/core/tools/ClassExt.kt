package com.tencent.router.core.tools

/**
 * The primitive class of a boxed type (Integer -> int); other classes are returned as they are.
 */
internal fun Class<*>.asPrimitiveType(): Class<*> = kotlin.javaPrimitiveType ?: this
