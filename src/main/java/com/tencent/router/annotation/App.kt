package com.tencent.router.annotation

/**
 * Lists the router modules that RouterInitializer maps, in order.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
annotation class App(val modules: Array<String>)
