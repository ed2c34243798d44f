/*
 * Activity base that acts as an ILifecycleFactory. Each getViewModel overload fetches a view model
 * scoped to this activity, another activity or a fragment, and hands this activity to it as
 * factory when it is a BaseViewModel. getOwner returns this activity as the lifecycle owner.
 */
package com.tencent.tavcam.ui.camera.activity

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.tencent.tavcam.uibusiness.camera.interfaces.ILifecycleFactory
import com.tencent.tavcam.uibusiness.camera.vm.BaseViewModel

open class BaseActivity : AppCompatActivity(), ILifecycleFactory {
    override fun <T : ViewModel> getViewModel(modelClass: Class<T>): T {
        // Scoped to this activity, so repeat calls with the same class return the same instance
        // while the activity's store lives.
        val viewModel = ViewModelProviders.of(this).get(modelClass)
        if (viewModel is BaseViewModel) {
            viewModel.setFactory(this)
        }
        return viewModel
    }

    override fun <T : ViewModel> getViewModel(activity: FragmentActivity, modelClass: Class<T>): T {
        val viewModel = ViewModelProviders.of(activity).get(modelClass)
        // The factory is this activity even when the model is scoped to a different activity.
        if (viewModel is BaseViewModel) {
            viewModel.setFactory(this)
        }
        return viewModel
    }

    override fun <T : ViewModel> getViewModel(fragment: Fragment, modelClass: Class<T>): T {
        // Fragment-scoped: the model lives as long as that fragment's store, not this activity's.
        val viewModel = ViewModelProviders.of(fragment).get(modelClass)
        if (viewModel is BaseViewModel) {
            viewModel.setFactory(this)
        }
        return viewModel
    }

    override fun getOwner(): LifecycleOwner {
        return this
    }
}
