/*
 * Turns a LiveData into Compose State that holds the initial value until the observer, bound to
 * the current lifecycle owner, writes each emission into it.
 */
package com.tencent.tav.publisher.music.extension

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

/**
 * 转换 LiveData<T> 为 State<T> 状态。
 */
@Composable
fun <R, T : R> LiveData<T>.observeAsState(initial: R, policy: SnapshotMutationPolicy<R>): State<R> {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Remembered, so the same state survives recomposition; the policy decides whether a new value
    // counts as a change.
    val state = remember { mutableStateOf(initial, policy) }
    // A new LiveData or lifecycle owner disposes the old observer before a new one is registered.
    DisposableEffect(this, lifecycleOwner) {
        val observer = Observer<T> { state.value = it }
        observe(lifecycleOwner, observer)
        onDispose { removeObserver(observer) }
    }
    return state
}
