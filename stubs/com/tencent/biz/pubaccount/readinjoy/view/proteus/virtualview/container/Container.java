package com.tencent.biz.pubaccount.readinjoy.view.proteus.virtualview.container;

import android.content.Context;
import android.widget.FrameLayout;

import com.tencent.biz.pubaccount.readinjoy.view.proteus.virtualview.core.ViewBase;

/** Stand-in for the Proteus card engine's container: the native view that holds a card's virtual view tree. */
public class Container extends FrameLayout {
    private ViewBase virtualView;

    public Container(Context context) {
        super(context);
    }

    public ViewBase getVirtualView() {
        return virtualView;
    }

    public void setVirtualView(ViewBase view) {
        virtualView = view;
    }
}
