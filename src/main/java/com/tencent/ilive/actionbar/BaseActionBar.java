package com.tencent.ilive.actionbar;

import android.content.Context;
import android.view.View;

/** The base of the SDK's title bars (CommonActionBar): the bar's view, made over the page's context. */
public class BaseActionBar {
    protected View mContentView;

    public BaseActionBar(Context context) {
    }
}
