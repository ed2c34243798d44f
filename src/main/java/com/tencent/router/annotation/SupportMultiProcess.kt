package com.tencent.router.annotation

/**
 * A service interface that runs in process; other processes reach it through a binder.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
annotation class SupportMultiProcess(val process: String) {

    /**
     * Maps an implementation method to the binder method target, with optional converters named
     * by method for its arguments and its return value.
     */
    @Target(AnnotationTarget.FUNCTION)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class BinderMethod(
        val target: String = "",
        val argConverter: String = "",
        val returnConverter: String = ""
    )

    /**
     * A method that only runs in the declared process; other processes get its default value.
     */
    @Target(AnnotationTarget.FUNCTION)
    @Retention(AnnotationRetention.RUNTIME)
    annotation class DeclareProcessOnly
}
