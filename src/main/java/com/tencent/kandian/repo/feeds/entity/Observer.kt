/*
 * Callback that receives the Observable whose value has changed.
 */
package com.tencent.kandian.repo.feeds.entity

fun interface Observer<T> {
    fun onChanged(observable: Observable<T>?)
}
