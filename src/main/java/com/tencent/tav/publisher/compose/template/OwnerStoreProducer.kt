/*
 * Calls the owner producer on every invocation and returns that owner's ViewModelStore, so the
 * owner is resolved lazily.
 */
package com.tencent.tav.publisher.compose.template

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerStoreProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
