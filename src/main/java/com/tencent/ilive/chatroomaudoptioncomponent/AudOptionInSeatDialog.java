/*
 * Bottom dialog for a user already on a seat, offering a mute toggle, exit and cancel. In onCreate
 * it copies the mute state from the adapter into currentMute, and initView labels the mute button
 * from that copy, so the adapter must be set before the dialog is shown. Both actions call the
 * adapter and then dismiss the dialog.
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
 * 连麦中的选项
 * */
public class AudOptionInSeatDialog extends BaseBottomDialog implements View.OnClickListener {

    private OptionInSeatAdapter adapter;
    /**
     * Snapshot of the adapter's mute state taken in onCreate; false when no adapter is set.
     */
    private boolean currentMute;

    private void initView(View containerView) {
        TextView tvOptionMute = containerView.findViewById(R.id.tv_option_mute);
        tvOptionMute.setOnClickListener(this);
        if (currentMute) {
            tvOptionMute.setText(getString(R.string.chat_room_option_unmute));
        } else {
            tvOptionMute.setText(getString(R.string.chat_room_option_mute));
        }
        containerView.findViewById(R.id.tv_option_exit).setOnClickListener(this);
        containerView.findViewById(R.id.tv_dialog_cancel).setOnClickListener(this);
    }

    @Override
    public int getDialogHeight() {
        return UIUtil.dp2px(getContext(), 170f);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_option_mute) {
            if (adapter != null) {
                // Asks for the opposite of the snapshot: when currentMute is true the adapter gets
                // onOptionMute(false), an unmute request.
                adapter.onOptionMute(!currentMute);
            }
            // Dismissed even with no adapter, so each tap on an action closes the dialog.
            dismissAllowingStateLoss();
        } else if (v.getId() == R.id.tv_option_exit) {
            if (adapter != null) {
                adapter.onOptionExit();
            }
            dismissAllowingStateLoss();
        } else if (v.getId() ==  R.id.tv_dialog_cancel) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read here rather than in the click handler, so the label and the toggled value both come
        // from the state at creation.
        currentMute = adapter != null && adapter.isMute();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View containerView = inflater.inflate(R.layout.dialog_option_in_seat, container, false);
        initView(containerView);
        return containerView;
    }

    public interface OptionInSeatAdapter {
        boolean isMute();

        void onOptionMute(boolean isMute);

        void onOptionExit();
    }

    public void setOptionInSeatAdapter(OptionInSeatAdapter adapter) {
        this.adapter = adapter;
    }
}
