/*
 * Each call to this no-argument factory builds a new StateChangedDispatcher.
 */
package com.tencent.kandian.offline

import com.tencent.kandian.offline.callback.StateChangedDispatcher

internal object StateChangedDispatcherFactory : () -> StateChangedDispatcher {
    override fun invoke() = StateChangedDispatcher()
}
