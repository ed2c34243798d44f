package com.tencent.biz.pubaccount.readinjoy.view.proteus.virtualview.core;

import android.content.Context;

/** Stand-in for the Proteus card engine's context: the Android context and the view factory. */
public class VafContext {
    private final Context context;
    private final ViewFactory viewFactory = new ViewFactory();

    public VafContext(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public ViewFactory getViewFactory() {
        return viewFactory;
    }
}
