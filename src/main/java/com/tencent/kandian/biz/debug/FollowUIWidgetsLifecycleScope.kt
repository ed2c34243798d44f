/*
 * Supplies a LifecycleCoroutineScope by casting the given Context to LifecycleOwner and returning
 * its lifecycleScope on each call.
 */
package com.tencent.kandian.biz.debug

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

internal class FollowUIWidgetsLifecycleScope(private val context: Context) : () -> LifecycleCoroutineScope {
    override fun invoke(): LifecycleCoroutineScope {
        // The cast throws ClassCastException when the context does not implement LifecycleOwner.
        return (context as LifecycleOwner).lifecycleScope
    }
}
