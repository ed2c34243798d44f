/*
 * Both public calls go through setTranslucent. On Android 11 (R) and later, the public
 * Activity.setTranslucent does the work. On older releases the hidden Activity methods are called
 * by reflection, and any failure is swallowed.
 */
package com.tencent.kandian.base.util

import android.app.Activity
import android.os.Build

/**
 * Switches an activity's window between translucent and opaque after it was created.
 */
object TranslucentUtils {
    @JvmStatic
    fun convertActivityToTranslucent(activity: Activity) = setTranslucent(activity, true)

    @JvmStatic
    fun convertActivityFromTranslucent(activity: Activity) = setTranslucent(activity, false)

    private fun setTranslucent(activity: Activity, translucent: Boolean) {
        // From R onward the public method replaces the reflection below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            activity.setTranslucent(translucent)
            return
        }
        try {
            if (translucent) {
                // The hidden parameter types must be loaded by name to look the method up; both
                // arguments are then passed as null.
                val listener = Class.forName("android.app.Activity\$TranslucentConversionListener")
                val options = Class.forName("android.app.ActivityOptions")
                Activity::class.java.getDeclaredMethod("convertToTranslucent", listener, options)
                    .apply { isAccessible = true }.invoke(activity, null, null)
            } else {
                Activity::class.java.getDeclaredMethod("convertFromTranslucent")
                    .apply { isAccessible = true }.invoke(activity)
            }
        } catch (e: Exception) {
            // the window keeps its style
        }
    }
}
