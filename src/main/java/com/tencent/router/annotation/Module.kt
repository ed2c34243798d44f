package com.tencent.router.annotation

/**
 * Names a router module; its services are registered by RouterMapping_<name>.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class Module(val name: String)
