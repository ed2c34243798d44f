package com.tencent.ilive.dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * The window of CustomizedDialog: a Dialog whose show and dismiss do not throw when the activity is already gone
 * (its window token is no longer valid); the failure is printed instead.
 */
public class SafeDialog extends Dialog {

    public SafeDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void show() {
        try {
            super.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
