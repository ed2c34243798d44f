package com.tencent.kandian.biz.comment.list.tuwen.util

import java.lang.reflect.Field
import java.lang.reflect.Method

/**
 * Reads a field and calls a method that a class keeps private, looked up by name in the class and its
 * superclasses. Whatever fails answers null.
 */
class ReflectWrapper {

    /** Calls the method [name] with [args] (null: no arguments), found by its number of parameters. */
    fun invokeMethod(obj: Any?, name: String, args: Array<out Any?>?): Any? {
        val count = args?.size ?: 0
        val method = findMethod(obj, name) { it.parameterTypes.size == count } ?: return null
        return call(method, obj, args ?: emptyArray())
    }

    /** Calls the method [name] whose parameters are exactly [paramTypes]. */
    fun invokeMethod(obj: Any?, name: String, paramTypes: Array<Class<*>?>, vararg args: Any?): Any? {
        val method = findMethod(obj, name) { it.parameterTypes.contentEquals(paramTypes) } ?: return null
        return call(method, obj, args)
    }

    /** Calls the method [name] that takes one primitive boolean. */
    fun invokeMethodWithPrimaryType(obj: Any?, name: String, arg: Boolean): Any? =
        invokeMethod(obj, name, arrayOf(java.lang.Boolean.TYPE), arg)

    fun getFieldValue(obj: Any?, name: String): Any? {
        obj ?: return null
        val field: Field = findInHierarchy(obj.javaClass) { type ->
            type.declaredFields.firstOrNull { it.name == name }
        } ?: return null
        return runCatching { field.isAccessible = true; field.get(obj) }.getOrNull()
    }

    private fun findMethod(obj: Any?, name: String, matches: (Method) -> Boolean): Method? {
        obj ?: return null
        return findInHierarchy(obj.javaClass) { type ->
            type.declaredMethods.firstOrNull { it.name == name && matches(it) }
        }
    }

    private fun call(method: Method, obj: Any?, args: Array<out Any?>): Any? =
        runCatching { method.isAccessible = true; method.invoke(obj, *args) }.getOrNull()

    private fun <T> findInHierarchy(start: Class<*>, find: (Class<*>) -> T?): T? {
        var type: Class<*>? = start
        while (type != null) {
            find(type)?.let { return it }
            type = type.superclass
        }
        return null
    }
}
