/*
 * Bundles a reflected Method with optional target, argument-converter and return-converter names.
 */
package com.tencent.router.core.service.ipc

import java.lang.reflect.Method

internal data class MethodInfo(
    val method: Method,
    val target: String? = null,
    val argConverter: String? = null,
    val returnConverter: String? = null
)
