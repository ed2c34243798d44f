package com.tencent.ilive.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * A dialog that takes part of the screen: in portrait a panel at the bottom, getPortraitHeightDp tall (0: as tall as
 * its content) and full width; in landscape a panel at the right edge, getLandscapeWidthDp wide (0: as wide as its
 * content) and full height. Subclasses give the dialog theme and the window animation, and may size and place the
 * window themselves.
 */
public class HalfDialogBase extends DialogFragment {

    /** The dialog's theme; 0 keeps the default. */
    public int getDialogStyleRes() {
        return 0;
    }

    /** The window's enter/exit animation style; 0 keeps the theme's. */
    public int getAnimationStyleRes() {
        return 0;
    }

    public boolean isLandscape() {
        return false;
    }

    public int getPortraitHeightDp() {
        return 0;
    }

    public int getLandscapeWidthDp() {
        return 0;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new SafeDialog(requireContext(), getDialogStyleRes());
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window == null) {
            return;
        }
        if (getAnimationStyleRes() != 0) {
            window.setWindowAnimations(getAnimationStyleRes());
        }
        adjustDialogSize(window);
        adjustDialogLocation(window);
    }

    public void adjustDialogSize(Window window) {
        if (isLandscape()) {
            int width = getLandscapeWidthDp();
            window.setLayout(width > 0 ? dp(width) : ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            int height = getPortraitHeightDp();
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height > 0 ? dp(height) : ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    public void adjustDialogLocation(Window window) {
        window.setGravity(isLandscape() ? Gravity.END : Gravity.BOTTOM);
    }

    private int dp(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
