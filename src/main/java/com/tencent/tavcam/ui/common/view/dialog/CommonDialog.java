/*
 * A thin AlertDialog subclass whose constructors pass straight to AlertDialog. It adds getStyle,
 * which returns 0 here and which subclasses may override.
 */
package com.tencent.tavcam.ui.common.view.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class CommonDialog extends AlertDialog {

    public CommonDialog(Context context) {
        super(context);
    }

    public CommonDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public CommonDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public int getStyle() {
        return 0;
    }
}
