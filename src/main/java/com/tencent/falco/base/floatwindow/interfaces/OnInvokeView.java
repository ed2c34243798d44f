/*
 * Gets the newly inflated window layout, before it is added, so it can be set up.
 */
package com.tencent.falco.base.floatwindow.interfaces;

import android.view.View;

public interface OnInvokeView {
    void invoke(View view);
}
