/*
 * Bottom sheet with a single button that asks to start a chat room by notifying
 * OnStartClickListener; the dialog does no other work itself.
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

public class ChatRoomStartDialog extends BaseBottomDialog {
    private View containerView;
    private TextView tvStartChatRoom;
    /**
     * Read at tap time rather than at creation, so a listener set after the view exists still
     * receives clicks.
     */
    private OnStartClickListener onStartClickListener;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        containerView = inflater.inflate(R.layout.dialog_chat_room_start, container, false);
        tvStartChatRoom = containerView.findViewById(R.id.tv_start_chat_room);
        tvStartChatRoom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while no listener is set.
                if (onStartClickListener != null) {
                    onStartClickListener.onStartClick();
                }
            }
        });
        return containerView;
    }

    @Override
    public int getDialogHeight() {
        // Fixed height of 300 dp converted to pixels for the current screen density.
        return UIUtil.dp2px(getContext(), 300);
    }

    public void setOnStartClickListener(OnStartClickListener onStartClickListener) {
        this.onStartClickListener = onStartClickListener;
    }

    public interface OnStartClickListener {
        void onStartClick();
    }
}
