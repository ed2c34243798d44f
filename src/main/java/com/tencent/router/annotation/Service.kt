package com.tencent.router.annotation

/**
 * Marks a service implementation; mode says how ServiceManager makes its instances.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class Service(val mode: Mode = Mode.LAZY_SINGLETON) {
    enum class Mode {
        /** made when registered */
        SINGLETON,
        /** made on the first lookup */
        LAZY_SINGLETON,
        /** a new one on every lookup */
        INSTANCE
    }
}
