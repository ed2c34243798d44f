/*
 * Tags a function as a named Boolean config item with a default value, readable at runtime.
 */
package com.tencent.kandian.config.annotation.remote

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class BooleanConfigItem(val name: String, val defaultValue: Boolean)
