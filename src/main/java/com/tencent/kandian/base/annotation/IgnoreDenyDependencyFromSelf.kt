package com.tencent.kandian.base.annotation

/**
 * 依赖检查时忽略禁止依赖其他module的问题
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class IgnoreDenyDependencyFromSelf(val reason: String)
