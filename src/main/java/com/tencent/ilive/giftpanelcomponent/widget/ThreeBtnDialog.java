/*
 * A dialog fragment that shows an optional title, an optional message, up to two action buttons
 * and a fixed cancel button. The setters only store text and listeners; onCreateDialog builds the
 * Dialog from a layout and then applies the stored values, so the setters take effect only if
 * called before the dialog is created. A button is shown only when its listener is non-null, and a
 * click runs the listener with WHICH_NEGATIVE or WHICH_POSITIVE and then dismisses. The title's
 * bottom margin is recomputed from whether the title and message have text.
 */
package com.tencent.ilive.giftpanelcomponent.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.tencent.ilive.giftpanelcomponent.R;

public class ThreeBtnDialog extends BaseDialogFragment {
    /**
     * 负
     */
    public static final int WHICH_NEGATIVE = 0;

    /**
     * 正
     */
    public static final int WHICH_POSITIVE = 1;

    /**
     * title
     */
    public TextView title;

    /**
     * text
     */
    public TextView text;
    /**
     * lBtn
     */
    public TextView lBtn;

    /**
     * rBtn
     */
    public TextView rBtn;

    /**
     * dialog
     */
    public Dialog dialog;

    public Object tag;

    /**
     * Null or empty stored values hide the matching view, because TextUtils.isEmpty treats null as
     * empty.
     */
    private CharSequence titleCharSequence = "";
    private CharSequence charSeq;
    private String negativeStr = "";
    private DialogInterface.OnClickListener negativeListener;
    private String positiveStr = "";
    private DialogInterface.OnClickListener positiveListener;

    /**
     * 设置
     *
     * @param title title
     */
    public void setTitle(CharSequence title) {
        // Only stores the value; once onCreateDialog has run, calling this does not change the
        // shown title.
        titleCharSequence = title;
    }

    /**
     * 设置message
     *
     * @param message message
     */
    public void setMessage(CharSequence message) {
        this.charSeq = message;
    }

    /**
     * setNegativeButton
     *
     * @param strId            String
     * @param negativeListener OnClickListener
     */
    public void setNegativeButton(String strId, DialogInterface.OnClickListener
        negativeListener) {
        // The label is kept even with a null listener, but setNegativeButtonInternal hides the
        // button in that case.
        this.negativeStr = strId;
        this.negativeListener = negativeListener;

    }

    /**
     * setPositiveButton
     *
     * @param strId            String
     * @param positiveListener OnClickListener
     */
    public void setPositiveButton(String strId, DialogInterface.OnClickListener positiveListener) {
        this.positiveStr = strId;
        this.positiveListener = positiveListener;
    }

    /**
     * Binds the layout's views into the public fields that the internal setters and adjustTitle
     * use, so it must run before them. The cancel button gets the R.string.cancel label and only
     * dismisses, without calling any listener.
     */
    private Dialog createDialogInternal() {
        final Dialog dialog = new Dialog(getActivity());
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE); // 去除标题栏
        View layout = LayoutInflater.from(getContext()).inflate(R.layout.custom_dialog_three_btns,
            null, false);
        title = (TextView) layout.findViewById(R.id.dialogTitle);
        text = (TextView) layout.findViewById(R.id.dialogText);
        lBtn = (TextView) layout.findViewById(R.id.dialogLeftBtn);
        rBtn = (TextView) layout.findViewById(R.id.dialogRightBtn);
        TextView dismisseBtn = (TextView) layout.findViewById(R.id.dialogDismissBtn);
        dismisseBtn.setText(getContext().getResources().getString(R.string.cancel));
        dismisseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != dialog) {
                    dialog.dismiss();
                }
            }
        });

        // Window features and animation are set before setContentView, because requestFeature must
        // come before content is added.
        init(dialog);
        dialog.setContentView(layout);
        // Touches outside the dialog do not dismiss it; only the buttons close it.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    private void init(final Dialog dialog) {
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.custom_animation_dialog);
        dialogWindow.requestFeature(Window.FEATURE_NO_TITLE); //去掉dialog 标题，必须在setContentView() 之前调用
        // ColorDrawable(0) makes the window background transparent, so only the inflated layout's
        // own background shows.
        ColorDrawable drawable = new ColorDrawable(0);
        dialogWindow.setBackgroundDrawable(drawable);
    }

    /**
     * Needs the title view bound, so call it only after onCreateDialog.
     */
    public void adjustTitle() {
        title.setGravity(Gravity.LEFT);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog must be created first so the view fields are bound before the title, message
        // and buttons are applied.
        dialog = createDialogInternal();
        setTitleInternal(titleCharSequence);

        setMessageInternal(charSeq);

        setNegativeButtonInternal(negativeStr, negativeListener);

        setPositiveButtonInternal(positiveStr, positiveListener);
        return dialog;
    }

    private void setTitleInternal(CharSequence title) {

        if (!TextUtils.isEmpty(title)) {
            this.title.setText(title);
            this.title.setContentDescription(title);
            this.title.setVisibility(View.VISIBLE);
        } else {
            this.title.setText("");
            this.title.setContentDescription("");
            this.title.setVisibility(View.GONE);
        }
        // The margin is recomputed after both title and message are applied; when this runs for
        // the title, the message view still holds its layout text, so the call after the message
        // makes the final decision.
        addMarginBetweenTitleMessageIfNeed();
    }

    private void addMarginBetweenTitleMessageIfNeed() {
        if (this.title == null || this.text == null) {
            return;
        }
        CharSequence titleStr = this.title.getText();
        CharSequence msgStr = this.text.getText();
        ViewGroup.LayoutParams lp = this.title.getLayoutParams();
        // If the title's params carry no margins, the margin is left as it is.
        if (lp == null || !(lp instanceof ViewGroup.MarginLayoutParams)) {
            return;
        }
        ViewGroup.MarginLayoutParams mp = (ViewGroup.MarginLayoutParams) lp;
        // The bottom margin is applied when both texts are non-empty or the title's parent has
        // three or more children: title "A", empty message and two children give margin 0.
        if ((!TextUtils.isEmpty(titleStr) && !TextUtils.isEmpty(msgStr))
            || ((ViewGroup) (title.getParent())).getChildCount() >= 3) {
            int marginBottom = getContext().getResources().getDimensionPixelOffset(
                R.dimen.dialogBase_title_marginBottom);
            mp.setMargins(mp.leftMargin, mp.topMargin, mp.rightMargin, marginBottom);
        } else {
            mp.setMargins(mp.leftMargin, mp.topMargin, mp.rightMargin, 0);
        }
    }

    private void setNegativeButtonInternal(String negativeText, final DialogInterface.OnClickListener listener) {
        // A null listener hides the button whatever its text.
        if (listener == null) {
            this.lBtn.setVisibility(View.GONE);
        } else {
            this.lBtn.setText(negativeText);
            // The accessibility description is the label followed by the content_desc_button
            // string.
            this.lBtn.setContentDescription(
                negativeText + getContext().getApplicationContext().getString(R.string
                    .content_desc_button));
            this.lBtn.setVisibility(View.VISIBLE);
            this.lBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener) {
                        // getDialog() is passed as the DialogInterface, and WHICH_NEGATIVE tells
                        // listeners that can be shared which button fired.
                        listener.onClick(getDialog(), WHICH_NEGATIVE);
                    }
                    // Any exception while checking or dismissing is swallowed; this button closes
                    // through the fragment's dismiss().
                    try {
                        if (getDialog().isShowing()) {
                            dismiss();
                        }
                    } catch (Exception e) {
                    }
                }
            });
        }
    }

    private void setPositiveButtonInternal(String positiveText, final DialogInterface.OnClickListener listener) {
        if (listener == null) {
            this.rBtn.setVisibility(View.GONE);
        } else {
            this.rBtn.setText(positiveText);
            this.rBtn.setContentDescription(
                positiveText + getContext().getApplicationContext().getString(R.string
                    .content_desc_button));
            this.rBtn.setVisibility(View.VISIBLE);
            this.rBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (null != listener) {
                        listener.onClick(getDialog(), WHICH_POSITIVE);
                    }

                    try {
                        if (getDialog().isShowing()) {
                            // Unlike the negative button, this one dismisses the Dialog directly
                            // rather than through the fragment.
                            getDialog().dismiss();
                        }
                    } catch (Exception e) {
                        // do nothing
                    }
                }
            });
        }
    }

    private void setMessageInternal(CharSequence message) {
        // A null or empty message hides the text view and clears its description.
        if (!TextUtils.isEmpty(message)) {
            this.text.setText(message);
            this.text.setContentDescription(message);
            this.text.setVisibility(View.VISIBLE);
        } else {
            this.text.setText("");
            this.text.setContentDescription("");
            this.text.setVisibility(View.GONE);
        }
        addMarginBetweenTitleMessageIfNeed();
    }
}
