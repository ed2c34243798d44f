/*
 * Static helpers that show, dismiss or cancel a Dialog only when that makes sense. Each helper
 * checks for null, for a finishing host Activity and for the current showing state, and logs why
 * it skipped. Each also catches any Throwable from the dialog call and returns whether the call
 * was actually made.
 */
package com.tencent.tavcam.ui.common.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;

import com.tencent.tavcam.base.common.log.Logger;

@SuppressWarnings("ConstantConditions")
public class DialogShowUtils {

    private static final String TAG = "DialogShowUtils";

    /**
     * 保证安全的show dialog, 并且印证状态，如果已经show了不会重复显示
     *
     * @return 返回是否执行了show方法
     */
    public static boolean show(Dialog dialog) {
        if (dialog == null) {
            Logger.w(TAG, "[show] dialog is null.");
            return false;
        }

        Context context = dialog.getContext();
        // Only an Activity context is checked for finishing; any other context skips this test.
        // Showing a dialog in a finishing Activity's window can fail.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            Logger.w(TAG, "[show] current activity is finish state, not show dialog.");
            return false;
        }

        try {
            // A dialog that is already showing is not shown again, and the method returns false.
            if (!dialog.isShowing()) {
                dialog.show();
                return true;
            } else {
                Logger.w(TAG, "[show] current dialog is showing, not repeat show.");
            }
        } catch (Throwable e) {
            // Catching Throwable means a failing dialog call makes the method return false instead
            // of crashing the caller.
            Logger.e(TAG, e);
        }

        return false;
    }

    /**
     * 保证安全的dismiss dialog, 并且印证状态，如果已经dismiss了不会重复执行
     *
     * @return 返回是否执行了dismiss方法
     */
    public static boolean dismiss(Dialog dialog) {
        // Returns false, with a log line naming the API, for a null dialog, one that is not
        // showing, or one whose host is finishing.
        if (!isDialogAvailable(dialog, "dismiss")) {
            return false;
        }

        try {
            if (dialog.isShowing()) {
                dialog.dismiss();
                return true;
            } else {
                Logger.w(TAG, "[dismiss] current dialog is not showing, not repeat dismiss.");
            }
        } catch (Throwable e) {
            Logger.e(TAG, e);
        }

        return false;
    }

    /**
     * 保证安全的cancel dialog, 并且印证状态，如果已经cancel了不会重复执行
     *
     * @return 返回是否执行了cancel方法
     */
    public static boolean cancel(Dialog dialog) {
        if (!isDialogAvailable(dialog, "cancel")) {
            return false;
        }

        try {
            if (dialog.isShowing()) {
                // Unlike dismiss, cancel also runs the dialog's cancel listener before dismissing
                // it.
                dialog.cancel();
                return true;
            } else {
                Logger.w(TAG, "[cancel] current dialog is not showing, not repeat cancel.");
            }
        } catch (Throwable e) {
            Logger.e(TAG, e);
        }

        return false;
    }

    /**
     * Shared precondition for dismiss and cancel: true only for a non-null dialog that is showing
     * and whose context, if it is an Activity, is not finishing.
     */
    private static boolean isDialogAvailable(Dialog dialog, @NonNull String apiName) {
        if (dialog == null) {
            Logger.w(TAG, apiName + " dialog is null.");
            return false;
        }

        if (!dialog.isShowing()) {
            Logger.w(TAG, apiName + " dialog is not showing.");
            return false;
        }

        Context context = dialog.getContext();
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            Logger.w(TAG, apiName + " current activity is finish state, not available dialog.");
            return false;
        }

        return true;
    }

}
