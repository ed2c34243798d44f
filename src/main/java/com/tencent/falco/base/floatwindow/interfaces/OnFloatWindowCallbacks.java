/*
 * Callbacks that LiveFloatWindowManager calls on creation, every touch, drags, drag end and
 * dismissal of a window.
 */
package com.tencent.falco.base.floatwindow.interfaces;

import android.view.MotionEvent;
import android.view.View;

public interface OnFloatWindowCallbacks {
    void createdResult(boolean isCreated, int type, View view);
    void dismiss();
    void drag(View view, MotionEvent event);
    void dragEnd(View view);
    void hide(View view);
    void show(View view);
    void touchEvent(View view, MotionEvent event);
}
