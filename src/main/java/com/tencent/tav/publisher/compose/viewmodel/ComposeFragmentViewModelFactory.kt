/*
 * Gives every ViewModel it builds by reflection the same session and compose state that this
 * factory holds.
 */
package com.tencent.tav.publisher.compose.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tencent.tav.publisher.compose.ComposeState
import com.tencent.tavcut.session.ICutSession

class ComposeFragmentViewModelFactory(
    private val session: ICutSession,
    private val composeState: ComposeState,
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The model class needs a public (ICutSession, ComposeState) constructor in that order, or
        // getConstructor throws.
        return modelClass.getConstructor(ICutSession::class.java, ComposeState::class.java)
            .newInstance(session, composeState) as T
    }
}
