/*
 * Base fragment that acts as an ILifecycleFactory. It hands out ViewModels scoped to its host
 * activity, a given activity, or a given fragment. Any BaseViewModel it returns gets this fragment
 * injected as its factory, and the fragment itself serves as the lifecycle owner.
 */
package com.tencent.tavcam.ui.camera.fragment;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProviders;

import com.tencent.tavcam.uibusiness.camera.interfaces.ILifecycleFactory;
import com.tencent.tavcam.uibusiness.camera.vm.BaseViewModel;

public class BaseFragment extends Fragment implements ILifecycleFactory {
    @Override
    public <T extends ViewModel> T getViewModel(@NonNull Class<T> cls) {
        final FragmentActivity activity = getActivity();
        // When the fragment is not attached to an activity there is no store to scope to, so
        // callers must handle a null result.
        if (activity == null) {
            return null;
        }
        // Activity scope means sibling fragments share one instance. setFactory runs on every
        // lookup, so the last fragment to ask becomes that instance's factory.
        final T viewModel = ViewModelProviders.of(activity).get(cls);
        if (viewModel instanceof BaseViewModel) {
            ((BaseViewModel) viewModel).setFactory(this);
        }
        return viewModel;
    }

    @Override
    public <T extends ViewModel> T getViewModel(@NonNull FragmentActivity activity,
                                                @NonNull Class<T> cls) {
        final T viewModel = ViewModelProviders.of(activity).get(cls);
        if (viewModel instanceof BaseViewModel) {
            ((BaseViewModel) viewModel).setFactory(this);
        }
        return viewModel;
    }

    @Override
    public <T extends ViewModel> T getViewModel(@NonNull Fragment fragment, @NonNull Class<T> cls) {
        // Scoped to the given fragment's store, not this fragment's.
        final T viewModel = ViewModelProviders.of(fragment).get(cls);
        if (viewModel instanceof BaseViewModel) {
            ((BaseViewModel) viewModel).setFactory(this);
        }
        return viewModel;
    }

    @NonNull
    @Override
    public LifecycleOwner getOwner() {
        return this;
    }
}
