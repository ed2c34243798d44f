/*
 * Host hook that adds a floating view with FrameLayout layout parameters and later removes that
 * same view.
 */
package com.tencent.tkd.topicsdk.interfaces;

import android.view.View;
import android.widget.FrameLayout;

import org.jetbrains.annotations.NotNull;

public interface IFloatViewManager {

    void addView(@NotNull View floatView, @NotNull FrameLayout.LayoutParams layoutParams);

    void removeView(@NotNull View floatView);

}
