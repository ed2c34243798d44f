/*
 * Supplies emoji resource ids, display names, and a drawable for a given position that may be
 * null.
 */
package com.tencent.tkd.topicsdk.interfaces;

import android.graphics.drawable.Drawable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IEmoJiEmotion {
    @NotNull
    int[] getEmoJiResourceArray();

    @NotNull
    String[] getEmoJiShowNameArray();

    @Nullable
    Drawable getEmoJiDrawable(int pos);

}
