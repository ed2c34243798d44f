package com.tencent.router.annotation

/**
 * The process that a binder provider serves.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class BinderProviderInfo(val process: String)
