/*
 * Builds ViewModels by reflection and gives each one the single ComposeState this factory holds.
 */
package com.tencent.tav.publisher.compose.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tencent.tav.publisher.compose.ComposeState

class ComposeStateViewModelFactory(
    private val composeState: ComposeState,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The model class needs a public constructor whose only parameter is ComposeState, or
        // getConstructor throws.
        return modelClass.getConstructor(ComposeState::class.java)
            .newInstance(composeState) as T
    }
}
