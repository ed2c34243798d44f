/*
 * Returns the host activity's ViewModelStore, letting fragments share activity-scoped ViewModels.
 */
package com.tencent.tav.publisher.compose.template

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

/**
 * 适用于通过 ViewModelProvider(ViewModelStoreOwner('context的activity')) 初始化的ViewModel或[by activityViewModels]
 */
class ActivityStoreProducer(
    private val thisActivityViewModels: Fragment
) : () -> ViewModelStore {
    /**
     * Throws via requireActivity if called before the fragment attaches.
     */
    override fun invoke(): ViewModelStore = thisActivityViewModels.requireActivity().viewModelStore
}
