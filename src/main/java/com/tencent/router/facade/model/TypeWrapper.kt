/*
 * Captures the generic type argument T at runtime from a subclass's parameterized superclass.
 */
package com.tencent.router.facade.model

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/**
 * 获取类型的代理类
 */
internal open class TypeWrapper<T> {

    val type: Type

    init {
        val superClass = javaClass.genericSuperclass
        // A plain TypeWrapper() instance has no parameterized superclass, so this cast fails.
        type = (superClass as ParameterizedType).actualTypeArguments[0]
    }

}
