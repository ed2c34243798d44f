package com.tencent.mtt.hippy.uimanager;

import android.content.Context;
import android.view.View;

import com.tencent.mtt.hippy.common.HippyMap;

/** Stand-in for the Hippy page engine's hook that lets the host create a page's views itself. */
public interface HippyCustomViewCreator {
    View createCustomView(String className, Context context, HippyMap props);
}
