/*
 * Copies intent extras into an Activity's annotated fields by reflection. inject only proceeds
 * when the class carries Page. It then turns each RouterParam field into a Param with an empty
 * default, reads the string extra under the lowercased key, converts it to the field's type and
 * sets it. A value that cannot be produced leaves the field untouched.
 */
package com.tencent.router.core.navigation

import android.app.Activity
import com.tencent.router.annotation.Page
import com.tencent.router.annotation.RouterParam
import java.lang.reflect.Field
import java.util.Locale

fun Any.getMarkedParams(): List<Param> {
    // declaredFields covers only this class's own fields, so annotated fields inherited from a
    // superclass are not collected.
    val fields = javaClass.declaredFields
    return fields.filter { it.isAnnotationPresent(RouterParam::class.java) }
        .map {
            // The default is always empty here, so a missing or unparsable extra leaves the
            // field's initial value in place.
            Param(
                it.getAnnotation(RouterParam::class.java).key,
                "",
                it
            )
        }
}

fun Activity.inject() {
    if (isMarkedByRouter()) {
        injectParams(getMarkedParams())
    }
}

fun Activity.injectParams(params: List<Param>) {
    // If the activity has no intent or no extras, no field is touched.
    val extras = intent?.extras ?: return
    params.forEach {
        // The key is lowercased to match the keys that parseQuery stores.
        val value = extras.getString(it.key.lowercase(Locale.getDefault()))
        injectField(it.fieldToInject, value, it.defValue)
    }
}

private fun Any.injectField(field: Field, value: String?, defValue: String) {
    val fieldType = field.type
    // Null means nothing usable was found, so the field keeps its current value.
    val finalValue = convertTo(value, fieldType, defValue) ?: return
    try {
        // This makes private fields writable.
        field.isAccessible = true
        field.set(this, finalValue)
    } catch (e: IllegalArgumentException) {
        // ignore
    } catch (e: IllegalAccessException) {
        // ignore
    }
}

private fun convertTo(value: String?, type: Class<*>, defValue: String): Any? {
    var finalValue: Any? = null
    try {
        // A parse failure such as "abc" for an Int is swallowed here and falls through to the
        // default.
        finalValue = value?.convertTo(type)
    } catch (e: NumberFormatException) {
        // ignore
    }
    // A non-empty default is tried when the value is absent or failed to parse as a number.
    if (finalValue == null && defValue.isNotEmpty()) {
        try {
            finalValue = defValue.convertTo(type)
        } catch (e: NumberFormatException) {
            // ignore
        }
    }
    return finalValue
}

/**
 * Types are compared to primitive classes, so an Int field matches but an Int? field (boxed
 * Integer) does not. toBoolean never throws: "TRUE" gives true and "yes" gives false.
 */
fun String.convertTo(type: Class<*>): Any {
    return when (type) {
        String::class.java -> this
        java.lang.Boolean.TYPE -> toBoolean()
        Integer.TYPE -> toInt()
        java.lang.Float.TYPE -> toFloat()
        java.lang.Long.TYPE -> toLong()
        else -> throw IllegalArgumentException("Unsupported Type:$this unable to convert to ${type.name}")
    }
}

/**
 * 检查 target 中有没有被注解
 * 目前只检查是否使用 Page
 */
fun Any.isMarkedByRouter(): Boolean {
    return javaClass.isAnnotationPresent(Page::class.java)
}
