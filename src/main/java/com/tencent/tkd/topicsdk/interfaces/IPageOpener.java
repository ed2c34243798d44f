/*
 * Host hook that opens a page from a parameter Bundle, either from a Context or from an Activity
 * with a request code.
 */
package com.tencent.tkd.topicsdk.interfaces;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import org.jetbrains.annotations.NotNull;

public interface IPageOpener {
    void openPageForResult(@NotNull Activity context, @NotNull Bundle params, int requestCode);

    void openPage(@NotNull Context context, @NotNull Bundle params);
}
