/*
 * Bottom dialog offering one apply or cancel-apply action plus a cancel button. The action label
 * is chosen once, when the view is built, from the isApplying flag, so setApplying and
 * setOnCancelApplyListener must be called before the dialog is shown. Pressing the action reports
 * the flag to the listener without dismissing; only the cancel button closes the dialog itself.
 */
package com.tencent.ilive.chatroomaudoptioncomponent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.falco.utils.UIUtil;
import com.tencent.widget.dialog.BaseBottomDialog;

/**
 * 取消报名上麦对话框
 * */
public class ApplyOptionEnterChatDialog extends BaseBottomDialog implements View.OnClickListener {

    private boolean isApplying;
    private View containerView;
    private OnCancelApplyListener listener;

    private void initView() {
        containerView.findViewById(R.id.tv_dialog_cancel).setOnClickListener(this);
        TextView tvApplyOption = containerView.findViewById(R.id.tv_apply_option);
        // With isApplying true the button reads as cancel, otherwise as apply; later setApplying
        // calls do not relabel a view that is already built.
        if (isApplying) {
            tvApplyOption.setText(R.string.chat_room_cancel_apply);
        } else {
            tvApplyOption.setText(R.string.chat_room_apply);
        }
        tvApplyOption.setOnClickListener(this);
    }

    @Override
    public int getDialogHeight() {
        return UIUtil.dp2px(getContext(), 120f);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_dialog_cancel) {
            dismissAllowingStateLoss();
        } else if (v.getId() == R.id.tv_apply_option) {
            if (listener != null) {
                // The flag is passed as isCancel: true means the user asked to withdraw the
                // pending application.
                listener.onApplyOption(isApplying);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        containerView = inflater.inflate(R.layout.dialog_cancel_apply_enter_chat, container, false);
        initView();
        return containerView;
    }

    public interface OnCancelApplyListener {
        void onApplyOption(boolean isCancel);
    }

    public void setOnCancelApplyListener(OnCancelApplyListener listener) {
        this.listener = listener;
    }

    public void setApplying(boolean isApplying) {
        this.isApplying = isApplying;
    }
}
