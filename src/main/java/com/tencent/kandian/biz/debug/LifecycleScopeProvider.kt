/*
 * Supplies the coroutine scope tied to the given context's lifecycle; the context must be a
 * LifecycleOwner, or the cast throws ClassCastException.
 */
package com.tencent.kandian.biz.debug

import android.content.Context
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

class LifecycleScopeProvider(private val context: Context) : () -> LifecycleCoroutineScope {

    override fun invoke(): LifecycleCoroutineScope {
        return (context as LifecycleOwner).lifecycleScope
    }
}
