package com.tencent.kandian.base.util

import java.util.Properties

/**
 * Properties that also remember the order in which their keys were read.
 */
class EnhancedProperties : Properties() {
    val orderedKeys = LinkedHashSet<String>()

    @Synchronized
    override fun put(key: Any, value: Any): Any? {
        orderedKeys.add(key.toString())
        return super.put(key, value)
    }
}
