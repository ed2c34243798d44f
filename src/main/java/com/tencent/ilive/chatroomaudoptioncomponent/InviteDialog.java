package com.tencent.ilive.chatroomaudoptioncomponent;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.falco.utils.ThreadCenter;
import com.tencent.falco.utils.UIUtil;
import com.tencent.widget.dialog.BaseBottomDialog;

/**
 * 邀请上麦对话框
 * */
public class InviteDialog extends BaseBottomDialog implements ThreadCenter.HandlerKeyable {
    /**
     * Ten seconds without an answer counts as a refusal.
     */
    private static final long AUTO_DISMISS_DELAY_MILLS = 10 * 1000;

    private TextView tvRefuseInvite;
    private TextView tvAgreeInvite;
    private InviteOptionListener inviteOptionListener;
    private CountDownTimer autoDismissTimer;

    private void initView(View containerView) {
        tvRefuseInvite = containerView.findViewById(R.id.tv_refuse_invite);
        tvRefuseInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inviteOptionListener != null) {
                    inviteOptionListener.refuseInvite();
                }
                // Cancelled after notifying, so the timeout cannot send a second refusal later.
                cancelAutoDismiss();
            }
        });
        tvAgreeInvite = containerView.findViewById(R.id.tv_agree_invite);
        tvAgreeInvite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (inviteOptionListener != null) {
                    inviteOptionListener.agreeInvite();
                }
                cancelAutoDismiss();
            }
        });
    }

    private void startAutoDismiss() {
        // Drops any running countdown so that only one timer can report.
        cancelAutoDismiss();

        // Ticks every 1000 ms. The refuse label shows whole seconds left by integer division, e.g.
        // 9400 ms shows 9.
        autoDismissTimer = new CountDownTimer(AUTO_DISMISS_DELAY_MILLS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Guards ticks that arrive before initView has set the label.
                if (tvRefuseInvite != null) {
                    tvRefuseInvite.setText("拒绝（" + millisUntilFinished / 1000 + "）");
                }
            }

            @Override
            public void onFinish() {
                if (inviteOptionListener != null) {
                    // The timeout only reports a refusal. The dialog stays open until the listener
                    // dismisses it.
                    inviteOptionListener.refuseInvite();
                }
            }
        };
        autoDismissTimer.start();
    }

    private void cancelAutoDismiss() {
        if (autoDismissTimer != null) {
            autoDismissTimer.cancel();
            autoDismissTimer = null;
        }
    }

    @Override
    public int getDialogHeight() {
        return UIUtil.dp2px(getContext(), 150f);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The countdown starts when the dialog is created, not when its view appears.
        startAutoDismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View containerView = inflater.inflate(R.layout.dialog_invite, container, false);
        initView(containerView);
        return containerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Back and outside touches cannot close it, so the invite ends only through a button
            // or the timeout.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        }
    }

    public interface InviteOptionListener {
        void refuseInvite();

        void agreeInvite();
    }

    public void setInviteOptionListener(InviteOptionListener inviteOptionListener) {
        this.inviteOptionListener = inviteOptionListener;
    }
}
