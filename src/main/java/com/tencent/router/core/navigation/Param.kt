package com.tencent.router.core.navigation

import java.lang.reflect.Field

/**
 * A non-empty defValue is converted when the extra is missing or does not parse; an empty one
 * leaves the field as it is.
 */
data class Param(val key: String, val defValue: String, val fieldToInject: Field)
