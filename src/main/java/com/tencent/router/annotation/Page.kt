package com.tencent.router.annotation

/**
 * Marks an Activity that the router opens by host and path; its RouterParam fields are injected.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class Page(val hostAndPath: String)
