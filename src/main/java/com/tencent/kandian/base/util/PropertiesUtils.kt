package com.tencent.kandian.base.util

import android.content.Context
import java.io.IOException

object PropertiesUtils {
    /**
     * Reads the asset "<name>.properties"; a missing asset gives no properties.
     */
    fun loadEnhancedProperties(context: Context, name: String): EnhancedProperties {
        val properties = EnhancedProperties()
        try {
            context.assets.open("$name.properties").use { properties.load(it) }
        } catch (e: IOException) {
            // No such asset: nothing to load.
        }
        return properties
    }
}
