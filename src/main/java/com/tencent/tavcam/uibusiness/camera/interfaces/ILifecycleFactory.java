package com.tencent.tavcam.uibusiness.camera.interfaces;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModel;

/**
 * Hands out the camera's view models, scoped to its own host or to a given activity or fragment,
 * and the lifecycle owner their observers use.
 */
public interface ILifecycleFactory {
    <T extends ViewModel> T getViewModel(@NonNull Class<T> modelClass);

    <T extends ViewModel> T getViewModel(@NonNull FragmentActivity activity, @NonNull Class<T> modelClass);

    <T extends ViewModel> T getViewModel(@NonNull Fragment fragment, @NonNull Class<T> modelClass);

    @NonNull
    LifecycleOwner getOwner();
}
