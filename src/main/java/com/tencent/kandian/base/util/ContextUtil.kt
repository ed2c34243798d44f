/*
 * Finds the Activity or LifecycleOwner behind a possibly wrapped Context by unwrapping base
 * contexts one level at a time.
 */
package com.tencent.kandian.base.util

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.lifecycle.LifecycleOwner

object ContextUtil {
    /** Walks the ContextWrapper chain until a context of type [R] is found. */
    private inline fun <reified R : Any> Context?.getReifiedContext(): R? {
        var context = this
        while (context != null) {
            if (context is R) {
                return context
            }
            // A context that is neither R nor a ContextWrapper ends the search, so a plain
            // application context yields null. A null input also yields null.
            if (context !is ContextWrapper) {
                return null
            }
            context = context.baseContext
        }
        return null
    }

    fun getActivity(context: Context?): Activity? = context.getReifiedContext<Activity>()

    fun getLifecycleOwner(context: Context?): LifecycleOwner? = context.getReifiedContext<LifecycleOwner>()
}
