/*
 * Generic callback that hands back one result of type T when an operation finishes.
 */
package com.tencent.kandian.offline.callback

interface OfflineCallback<T> {

    fun onFinished(result: T)
}
