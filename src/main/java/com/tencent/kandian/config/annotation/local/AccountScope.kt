package com.tencent.kandian.config.annotation.local

/**
 * 注解ConfigKey对应的配置：多账号维度
 * @see [ILocalConfigKeyRegistry]
 */
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class AccountScope
