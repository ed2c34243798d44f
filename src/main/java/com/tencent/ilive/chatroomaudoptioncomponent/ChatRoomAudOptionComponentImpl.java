/*
 * Wires a chat room audience's seat entrance: onCreate inflates a layout into the given ViewStub,
 * and a tap on it opens either the in-seat options dialog or the apply dialog, depending on what
 * the adapter reports. Dialog choices and invitation answers are forwarded to the
 * ChatRoomAudOptionComponentAdapter. Each dialog kind is held in its own field, and each show
 * method first dismisses and clears the previous instance, so at most one of each kind is tracked.
 * Showing a dialog casts the stored context to FragmentActivity, so the host view must belong to
 * one.
 */
package com.tencent.ilive.chatroomaudoptioncomponent;

import android.content.Context;
import android.view.View;
import android.view.ViewStub;

import androidx.fragment.app.FragmentActivity;

import com.tencent.ilive.chatroomaudoptioncomponentinterface.ChatRoomAudOptionComponent;
import com.tencent.ilive.chatroomaudoptioncomponentinterface.ChatRoomAudOptionComponentAdapter;
import com.tencent.ilive.uicomponent.UIBaseComponent;

public class ChatRoomAudOptionComponentImpl extends UIBaseComponent implements ChatRoomAudOptionComponent {

    private View containerView;
    private Context context;
    private ApplyOptionEnterChatDialog applyOptionEnterChatDialog;
    private AudOptionInSeatDialog optionInSeatDialog;
    private ChatRoomAudOptionComponentAdapter optionAdapter;
    private InviteDialog inviteDialog;

    /**
     * Dismisses and nulls the field so a later show starts from a fresh dialog; calling it twice
     * is harmless because of the null check.
     */
    private void dismissApplyOptionDialog() {
        if (applyOptionEnterChatDialog != null) {
            applyOptionEnterChatDialog.dismissAllowingStateLoss();
            applyOptionEnterChatDialog = null;
        }
    }

    private void dismissOptionInSeatDialog() {
        if (optionInSeatDialog != null) {
            optionInSeatDialog.dismissAllowingStateLoss();
            optionInSeatDialog = null;
        }
    }

    private void dismissInviteDialog() {
        if (inviteDialog != null) {
            inviteDialog.dismissAllowingStateLoss();
            inviteDialog = null;
        }
    }

    private void showApplyOptionDialog(boolean isApplying) {
        // Any earlier apply dialog is closed first so two tracked copies do not stack.
        dismissApplyOptionDialog();
        applyOptionEnterChatDialog = new ApplyOptionEnterChatDialog();
        applyOptionEnterChatDialog.setApplying(isApplying);
        applyOptionEnterChatDialog.setOnCancelApplyListener(new ApplyOptionEnterChatDialog.OnCancelApplyListener() {
            @Override
            public void onApplyOption(boolean isCancel) {
                if (optionAdapter != null) {
                    // The dialog passes its isApplying flag here, so a pending application is
                    // withdrawn and otherwise a new one is sent.
                    if (isCancel) {
                        optionAdapter.onCancelApplyEnterChat();
                    } else {
                        optionAdapter.onApplyEnterChat();
                    }
                }
                dismissApplyOptionDialog();
            }
        });
        applyOptionEnterChatDialog.show(((FragmentActivity) context).getSupportFragmentManager(), "CancelApplyDialog");
    }

    @Override
    public void onCreate(View view) {
        super.onCreate(view);
        context = view.getContext();
        // The view handed to onCreate must be a ViewStub, or this cast throws ClassCastException.
        ViewStub tvApply = (ViewStub) view;
        tvApply.setLayoutResource(R.layout.layout_chat_room_audience_operate);
        containerView = tvApply.inflate();
        containerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before setAdapter are ignored.
                if (optionAdapter == null) {
                    return;
                }
                // A seated user gets the mute and exit options; anyone else gets apply or cancel,
                // labelled by whether an application is pending.
                if (optionAdapter.isInChatSeat()) {
                    showOptionInSeatDialog();
                } else {
                    showApplyOptionDialog(optionAdapter.isApplyingEnterChat());
                }
            }
        });
        // The entrance starts hidden until updateOptionEntrance(true) is called.
        updateOptionEntrance(false);
    }

    @Override
    public void setAdapter(ChatRoomAudOptionComponentAdapter adapter) {
        this.optionAdapter = adapter;
    }

    @Override
    public void updateOptionEntrance(boolean isSeatId) {
        if (containerView != null) {
            containerView.setVisibility(isSeatId ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showOptionInSeatDialog() {
        dismissOptionInSeatDialog();
        optionInSeatDialog = new AudOptionInSeatDialog();
        optionInSeatDialog.setOptionInSeatAdapter(new AudOptionInSeatDialog.OptionInSeatAdapter() {
            @Override
            public boolean isMute() {
                // Evaluated by the dialog in its onCreate, so the mute label reflects the adapter
                // state at that moment.
                return optionAdapter != null && optionAdapter.isMute();
            }

            @Override
            public void onOptionMute(boolean isMute) {
                if (optionAdapter != null) {
                    optionAdapter.optionMute(isMute);
                }
            }

            @Override
            public void onOptionExit() {
                if (optionAdapter != null) {
                    optionAdapter.optionExit();
                }
            }
        });

        optionInSeatDialog.show(((FragmentActivity) context).getSupportFragmentManager(), "OptionInSeatDialog");
    }

    @Override
    public void onBeInvited() {
        showInviteDialog();
    }

    private void showInviteDialog() {
        // Repeated invitations replace the visible invite dialog instead of stacking.
        dismissInviteDialog();
        inviteDialog = new InviteDialog();
        inviteDialog.setInviteOptionListener(new InviteDialog.InviteOptionListener() {
            @Override
            public void agreeInvite() {
                if (optionAdapter != null) {
                    optionAdapter.onInviteAgree();
                }
                // Both answers forward to the adapter, then close and clear the dialog.
                dismissInviteDialog();
            }

            @Override
            public void refuseInvite() {
                if (optionAdapter != null) {
                    optionAdapter.onInviteRefuse();
                }
                dismissInviteDialog();
            }
        });
        inviteDialog.show(((FragmentActivity)context).getSupportFragmentManager(), "InviteDialog");
    }
}
