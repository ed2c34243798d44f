package com.tencent.router.annotation

/**
 * A field that Activity.inject fills from the intent extra named key.
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class RouterParam(val key: String)
