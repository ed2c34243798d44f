package com.tencent.kandian.base.annotation

/**
 * 依赖检查时忽略禁止被其他module依赖的问题
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class IgnoreDenyDependencyToSelf(val reason: String)
