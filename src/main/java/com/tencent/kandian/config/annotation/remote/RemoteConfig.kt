package com.tencent.kandian.config.annotation.remote

/**
 * Remote Configuration
 *
 * @param configId ID of this remote configuration.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class RemoteConfig(val configId: Int)
