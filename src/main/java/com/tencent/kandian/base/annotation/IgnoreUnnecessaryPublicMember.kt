package com.tencent.kandian.base.annotation

/**
 * 检测代码是否需要显式添加public时，忽略被本annotation标记的属性与方法
 */
@Target(AnnotationTarget.PROPERTY, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.BINARY)
@MustBeDocumented
annotation class IgnoreUnnecessaryPublicMember(val reason: String)
