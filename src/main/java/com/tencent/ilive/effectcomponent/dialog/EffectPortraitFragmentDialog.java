/*
 * Wraps a caller-supplied view in a DialogFragment: the dialog itself is built by
 * EffectDialogUtils from the host activity and that view, and one optional listener is told after
 * each dismiss.
 */
package com.tencent.ilive.effectcomponent.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.tencent.ilive.effectcomponent.utils.EffectDialogUtils;
import com.tencent.ilive.effectcomponent_interface.EffectComponentInterface;

@SuppressLint("ValidFragment")
public class EffectPortraitFragmentDialog extends DialogFragment{

    private View layoutView;

    private EffectComponentInterface.OnDismissListener onDismissListener;

    public EffectPortraitFragmentDialog(View layoutView) {
        this.layoutView = layoutView;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return EffectDialogUtils.createEffectDialog(getActivity(), layoutView);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener is optional; with none set, dismissal runs only the base DialogFragment
        // handling.
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    public void setOnDismissListener(EffectComponentInterface.OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
    }
}
