/*
 * Static factories that each build a CustomizedDialog on dialog_simple_layout through
 * createDialogInternal and then configure it through chained setters. When the title is empty or
 * null, the message goes to setMsgWithoutTitle, otherwise to setMsg. Overloads without a title
 * pass null, which leaves the title view hidden. Most factories make the dialog non-cancelable;
 * createCustomizedOneBtnDialog and createFullyCustomizedDialog keep the DialogFragment default. No
 * factory shows the dialog; the caller must call show.
 */
package com.tencent.ilive.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.LayoutRes;

import com.tencent.ilive.dialog.CustomizedDialog.DialogBtn;
import com.tencent.ilive.dialog.CustomizedDialog.OnDialogBtnClickListener;

/**
 * 对话框构建的工具类
 */
public class DialogUtil {
    private static final String TAG = "DiaLog";

    /**
     * The custom layout is added to the customized area, then the title and left and right buttons
     * are set; back press and outside touches cannot cancel the dialog.
     */
    public static CustomizedDialog createCustomizedDialog(Context context, @LayoutRes int resId, String title, String btnText1, String btnText2, OnDialogBtnClickListener leftBtnListener, OnDialogBtnClickListener rightBtnListener) {
        Log.i(TAG, "createCustomizedDialog,one");
        CustomizedDialog dialog = createDialogInternal(context);
        dialog.setCustomizedViewResId(resId)
                .setTitle(title)
                .setLeftBtn(btnText1, leftBtnListener)
                .setRightBtn(btnText2, rightBtnListener)
                .setCancelable(false);
        return dialog;
    }

    /**
     * Single right button via setOnlyOneBtn; setCancelable is not called, so the dialog stays
     * cancelable.
     */
    public static CustomizedDialog createCustomizedOneBtnDialog(Context context, @LayoutRes int resId, String title, String btnText, OnDialogBtnClickListener listener) {
        Log.i(TAG, "createCustomizedOneBtnDialog,one");
        CustomizedDialog dialog = createDialogInternal(context);
        dialog.setCustomizedViewResId(resId)
                .setTitle(title)
                .setOnlyOneBtn(btnText, listener);
        return dialog;
    }

    /**
     * The title decides the message view: for example, title "" puts msg in the untitled view and
     * leaves the title hidden, while title "Tip" shows it above msg in the titled view.
     */
    public static CustomizedDialog createDialog(Context context, String title, String msg, String btnText1, String btnText2, OnDialogBtnClickListener leftBtnListener, OnDialogBtnClickListener rightBtnListener) {
        Log.i(TAG, "createDialog");
        CustomizedDialog dialog = createDialogInternal(context);
        dialog.setTitle(title)
                .setLeftBtn(btnText1, leftBtnListener)
                .setRightBtn(btnText2, rightBtnListener)
                .setCancelable(false);

        if (TextUtils.isEmpty(title)) {
            dialog.setMsgWithoutTitle(msg);
        } else {
            dialog.setMsg(msg);
        }

        return dialog;
    }

    /**
     * Same as the seven-argument createDialog, but with autoDismiss false the dialog stays open
     * after clicks and the listeners must dismiss it themselves.
     */
    public static CustomizedDialog createDialog(Context context, String title, String msg, String btnText1, String btnText2, OnDialogBtnClickListener leftBtnListener, OnDialogBtnClickListener rightBtnListener, boolean  autoDismiss) {
        Log.i(TAG, "createDialog");
        CustomizedDialog dialog = createDialogInternal(context);
        dialog.setTitle(title).setLeftBtn(btnText1, leftBtnListener).setRightBtn(btnText2, rightBtnListener).setCancelable(false);
        dialog.setAutoDismiss(autoDismiss);

        if (TextUtils.isEmpty(title)) {
            dialog.setMsgWithoutTitle(msg);
        } else {
            dialog.setMsg(msg);
        }

        return dialog;
    }

    /**
     * All factories in this class start from a fresh instance made here with dialog_simple_layout.
     */
    private static CustomizedDialog createDialogInternal(Context context) {
        Log.i(TAG, "createDialogInternal");
        return CustomizedDialog.newInstance(context, R.layout.dialog_simple_layout);
    }

    /**
     * Builds the same configuration as the seven-argument createDialog, without logging.
     */
    public static CustomizedDialog createFullScreenDialog(Context context, String title, String msg, String btnText1, String btnText2, OnDialogBtnClickListener leftBtnListener, OnDialogBtnClickListener rightBtnListener) {
        CustomizedDialog dialog = createDialogInternal(context);
        dialog.setTitle(title)
                .setLeftBtn(btnText1, leftBtnListener)
                .setRightBtn(btnText2, rightBtnListener)
                .setCancelable(false);

        if (TextUtils.isEmpty(title)) {
            dialog.setMsgWithoutTitle(msg);
        } else {
            dialog.setMsg(msg);
        }

        return dialog;
    }

    //自定制dialog，外部subview可自定制样式及行为，无预制按钮
    public static CustomizedDialog createFullyCustomizedDialog(final Context context, @LayoutRes int resId) {
        // Button zone hidden and cancelable left unchanged, so the custom layout must provide any
        // way to close the dialog.
        Log.i(TAG, "createFullyCustomizedDialog");
        CustomizedDialog dialog = createDialogInternal(context);
        dialog.setFullyCustomized(resId);
        return dialog;
    }

    /**
     * Uses the right button as the single button; the title decides which message view shows msg.
     */
    public static CustomizedDialog createOneBtnDialog(Context context, String title, String msg, String btnText, OnDialogBtnClickListener listener) {
        Log.i(TAG, "createOneBtnDialog,one");
        CustomizedDialog dialog = createDialogInternal(context);
        dialog
                .setTitle(title)
                .setOnlyOneBtn(btnText, listener)
                .setCancelable(false);

        if (TextUtils.isEmpty(title)) {
            dialog.setMsgWithoutTitle(msg);
        } else {
            dialog.setMsg(msg);
        }

        return dialog;
    }

    public static CustomizedDialog createCustomizedOneBtnDialog(Context context, @LayoutRes int resId, String btnText, OnDialogBtnClickListener listener) {
        Log.i(TAG, "createCustomizedOneBtnDialog,two");
        // A null title keeps the title view hidden, because setTitle hides it for empty or null
        // text.
        return createCustomizedOneBtnDialog(context, resId, null, btnText, listener);
    }

    public static CustomizedDialog createCustomizedDialog(Context context, @LayoutRes int resId, String btnText1, String btnText2, OnDialogBtnClickListener leftBtnListener, OnDialogBtnClickListener rightBtnListener) {
        Log.i(TAG, "createCustomizedDialog,two");
        return createCustomizedDialog(context, resId, null, btnText1, btnText2, leftBtnListener, rightBtnListener);
    }

    /**
     * With autoDismiss true the listener dismisses the Dialog; with false no listener is set. In
     * both cases the dialog's own autoDismiss flag keeps its default true, so a click still
     * dismisses the fragment.
     */
    public static CustomizedDialog createOneBtnDialog(Context context, String title, String msg, String btnText, boolean autoDismiss) {
        Log.i(TAG, "createOneBtnDialog,two");
        return createOneBtnDialog(context, title, msg, btnText, autoDismiss?new OnDialogBtnClickListener() {
            @Override
            public void onClick(Dialog dialog, DialogBtn which) {
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }:null);
    }

    /**
     * Same as the layout-id variant, but appends an already built view, which must have no parent.
     */
    public static CustomizedDialog createCustomizedDialog(Context context, View customizedView, String title, String btnText1, String btnText2, OnDialogBtnClickListener leftBtnListener, OnDialogBtnClickListener rightBtnListener) {
        Log.i(TAG, "createCustomizedDialog,three");
        CustomizedDialog dialog = createDialogInternal(context);
        dialog.setCustomizedViewResId(customizedView)
                .setTitle(title)
                .setLeftBtn(btnText1, leftBtnListener)
                .setRightBtn(btnText2, rightBtnListener)
                .setCancelable(false);
        return dialog;
    }

    /**
     * Passes a null title, so the title view stays hidden.
     */
    public static CustomizedDialog createCustomizedDialog(Context context, View customizedView, String btnText1, String btnText2, OnDialogBtnClickListener leftBtnListener, OnDialogBtnClickListener rightBtnListener) {
        Log.i(TAG, "createCustomizedDialog,four");
        return createCustomizedDialog(context, customizedView, null, btnText1, btnText2, leftBtnListener, rightBtnListener);
    }
}
