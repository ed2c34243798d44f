package com.tencent.viola.ui.baseComponent;

import android.content.Context;
import android.view.View;

import com.tencent.viola.core.ViolaInstance;
import com.tencent.viola.ui.dom.DomObject;

/**
 * Stand-in for the Viola page engine's component: a DOM node of a page, its parent, and the native
 * view it creates.
 */
public abstract class VComponent<T extends View> {
    protected ViolaInstance mInstance;
    protected DomObject mDomObj;
    private final VComponentContainer mParent;
    private T mHost;

    public VComponent(ViolaInstance instance, DomObject dom, VComponentContainer parent) {
        mInstance = instance;
        mDomObj = dom;
        mParent = parent;
    }

    protected abstract T initComponentHostView(Context context);

    /** Creates the native view once; a parent container adds it to its own view. */
    public T createView(Context context) {
        if (mHost == null) mHost = initComponentHostView(context);
        return mHost;
    }

    public T getHostView() {
        return mHost;
    }

    public VComponentContainer getParent() {
        return mParent;
    }

    public ViolaInstance getInstance() {
        return mInstance;
    }

    public DomObject getDomObject() {
        return mDomObj;
    }

    public void destroy() {
        mHost = null;
    }
}
