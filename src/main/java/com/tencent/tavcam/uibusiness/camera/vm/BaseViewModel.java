/*
 * Base for view models that fetch sibling view models through an injected ILifecycleFactory rather
 * than creating them.
 */
package com.tencent.tavcam.uibusiness.camera.vm;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;

import com.tencent.tavcam.uibusiness.camera.interfaces.ILifecycleFactory;

@Deprecated
public abstract class BaseViewModel extends ViewModel {
    @NonNull
    public ILifecycleFactory mFactory;

    public <T extends ViewModel> T getViewModel(@NonNull Class<T> modelClass) {
        return mFactory.getViewModel(modelClass);
    }

    public void setFactory(@NonNull ILifecycleFactory factory) {
        this.mFactory = factory;
    }
}
