/*
 * Lazily returns the default ViewModel factory of the activity hosting the fragment, so ViewModels
 * resolve in activity scope.
 */
package com.tencent.tav.publisher.compose.template

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 * 适用于通过 ViewModelProvider(Factory('context的activity')) 初始化的ViewModel或[by activityViewModels]
 */
class ActivityFactoryProducer(
    private val thisActivityViewModels: Fragment
) : () -> ViewModelProvider.Factory {
    /**
     * requireActivity throws when the fragment is not attached, so invoke only after attach.
     */
    override fun invoke(): ViewModelProvider.Factory =
        thisActivityViewModels.requireActivity().defaultViewModelProviderFactory
}
