package com.tencent.kandian.startup.annotation

import com.tencent.kandian.startup.annotation.model.ComponentInfo
import kotlin.reflect.KClass

/**
 * Marks a start-up component; InitializerRegistry lists the same dependencies and processes by name.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class AppInitializer(
    val dependencies: Array<KClass<*>> = [],
    vararg val supportProcess: String,
    val threadMode: ComponentInfo.ThreadMode = ComponentInfo.ThreadMode.MainThread
)
