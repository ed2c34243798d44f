/*
 * Builds the preview screen's view model from an engine and a lifecycle factory given once at
 * construction.
 */
package com.tencent.tavcam.uibusiness.camera.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.tencent.tavcam.business.engine.ILightEngineBusinessInteract
import com.tencent.tavcam.uibusiness.camera.interfaces.ILifecycleFactory

class PreviewViewModelFactory(
    private val lightEngine: ILightEngineBusinessInteract,
    private val factory: ILifecycleFactory
) : ViewModelProvider.Factory {
    /**
     * Returns a PreviewViewModel whatever class is requested, and casts it unchecked to T.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return PreviewViewModel(lightEngine, factory) as T
    }
}
