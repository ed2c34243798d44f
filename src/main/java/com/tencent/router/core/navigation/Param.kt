package com.tencent.router.core.navigation

import java.lang.reflect.Field

/**
 * defValue is converted when the extra is missing or does not parse.
 */
data class Param(val key: String, val defValue: String, val fieldToInject: Field)
