/*
 * Bottom sheet offering mute or unmute and kick for a seat, with both actions delegated to
 * SeatOptionAdapter. The mute state is read once in onCreate, before the view is built, and that
 * snapshot decides both the button label and the value sent to requestMute. The adapter must
 * therefore be set before the dialog is created.
 */
package com.tencent.ilive.chatroomoptioncomponent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.falco.utils.UIUtil;
import com.tencent.widget.dialog.BaseBottomDialog;

public class ChatRoomSeatOptionDialog extends BaseBottomDialog implements View.OnClickListener {
    private View containerView;

    private SeatOptionAdapter adapter;
    /**
     * Snapshot from onCreate; a click does not refresh it, so the label and the next requested
     * value stay as they were at creation.
     */
    private boolean currentMute;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        containerView = inflater.inflate(R.layout.dialog_seat_option, container, false);
        initView();
        return containerView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no adapter the seat counts as unmuted, so the button offers mute.
        currentMute = adapter != null ? adapter.isMute() : false;
    }

    @Override
    public int getDialogHeight() {
        return UIUtil.dp2px(getContext(), 170);
    }

    private void initView() {
        TextView tvMuteUser = containerView.findViewById(R.id.tv_mute_user);
        if (currentMute) {
            tvMuteUser.setText(getString(R.string.chat_room_unmute_user));
        } else {
            tvMuteUser.setText(getString(R.string.chat_room_mute_user));
        }
        tvMuteUser.setOnClickListener(this);
        containerView.findViewById(R.id.tv_kick_user).setOnClickListener(this);
    }

    public void setSeatOptionAdapter(SeatOptionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_mute_user) {
            if (adapter != null) {
                // Requests the opposite of the snapshot, e.g. a muted seat sends false to unmute.
                adapter.requestMute(!currentMute);
            }
        } else if (v.getId() == R.id.tv_kick_user) {
            if (adapter != null) {
                adapter.kickUser();
            }
        }
    }

    public interface SeatOptionAdapter {
        boolean isMute();

        void requestMute(boolean mute);

        void kickUser();
    }
}
