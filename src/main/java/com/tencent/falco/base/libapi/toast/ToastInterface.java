/*
 * Shows a message from a string or resource id, with a long flag or an explicit duration,
 * optionally centered with a vertical offset.
 */
package com.tencent.falco.base.libapi.toast;

import com.tencent.falco.base.libapi.ServiceBaseInterface;

/**
 * Short messages to the user. duration is Toast.LENGTH_SHORT or LENGTH_LONG.
 */
public interface ToastInterface extends ServiceBaseInterface {
    void showToast(String msg);

    void showToast(int msgResId);

    void showToast(String msg, boolean isLong);

    void showToast(String msg, int duration);

    void showToast(String msg, int duration, boolean center);

    void showToast(String msg, int duration, boolean center, int yOffset);
}
