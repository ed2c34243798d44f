package com.tencent.viola.ui.view;

import com.tencent.viola.ui.baseComponent.VComponent;

/** Stand-in for the Viola page engine's IVView: a native view bound to its component. */
public interface IVView<T extends VComponent> {
    void bindComponent(T component);

    T getComponent();
}
