/*
 * Toast hook for plain messages, or for rich toasts with a URL and tips, shown short or long.
 */
package com.tencent.tkd.topicsdk.interfaces;

import org.jetbrains.annotations.NotNull;

public interface IToast {


    public void showToast(@NotNull String msg, boolean isLongToast);

    public void showRichToast(@NotNull String url, @NotNull String msg, @NotNull String tips, boolean isLongToast);

}
