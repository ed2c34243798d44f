/*
 * Builds any requested ViewModel by reflection: it finds a constructor taking only ICutSession and
 * passes it the session returned by TavCut.createSession().
 */
package com.tencent.tav.publisher.compose.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.tencent.tavcut.TavCut
import com.tencent.tavcut.session.ICutSession

class ComposeActivityViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return modelClass.getConstructor(ICutSession::class.java).newInstance(TavCut.createSession()) as T
    }
}
