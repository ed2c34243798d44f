package com.tencent.viola.ui.baseComponent;

import android.view.ViewGroup;

import com.tencent.viola.core.ViolaInstance;
import com.tencent.viola.ui.dom.DomObject;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Viola page engine's container component: a component with child components. */
public abstract class VComponentContainer<T extends ViewGroup> extends VComponent<T> {
    private final List<VComponent> children = new ArrayList<>();

    public VComponentContainer(ViolaInstance instance, DomObject dom, VComponentContainer parent) {
        super(instance, dom, parent);
    }

    public void addChild(VComponent child) {
        children.add(child);
    }

    public int getChildCount() {
        return children.size();
    }

    public VComponent getChild(int index) {
        return children.get(index);
    }
}
