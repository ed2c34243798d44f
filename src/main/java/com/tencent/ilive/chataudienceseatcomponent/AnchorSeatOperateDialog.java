/*
 * Bottom sheet of per-guest actions (toggle mute, disconnect, show profile) whose labels and
 * actions come from a SeatDialogAdapter set before the sheet is shown. onCreate snapshots the mute
 * state from the adapter. onCreateView inflates the layout, and initView labels the mute button
 * from that snapshot and fills the title with the user name. Each button click calls the matching
 * adapter method, if an adapter is set, and then closes the sheet. With no adapter the sheet still
 * opens with the mute label and the layout's own title, and clicks only close it.
 */
package com.tencent.ilive.chataudienceseatcomponent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.falco.utils.UIUtil;
import com.tencent.widget.dialog.BaseBottomDialog;

public class AnchorSeatOperateDialog extends BaseBottomDialog implements View.OnClickListener {

    private SeatDialogAdapter adapter;

    /**
     * Mute state read once in onCreate. Both the mute button label and the value a mute click
     * sends come from it, so a change made while the sheet is open is not reflected.
     */
    private boolean currentMute;

    public interface SeatDialogAdapter {

        /**
         * 操作静音
         */
        void operateMute(boolean mute);

        /**
         * 断开连麦
         */
        void disconnect();

        /**
         * 显示用户资料
         */
        void showUserInfo();

        /**
         * 静音状态，弹窗显示需要
         */
        boolean isMute();

        /**
        * 用户名称，弹窗显示需要
        */
        String getUserName();
    }

    @Override
    public int getDialogHeight() {
        // Fixed sheet height of 210 dp, converted to pixels for the current display.
        return UIUtil.dp2px(getContext(), 210);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_option_mute) {
            if (adapter != null) {
                // Sends the opposite of the snapshot: if the guest was muted when the sheet
                // opened, this asks to unmute.
                adapter.operateMute(!currentMute);
            }
            dismissAllowingStateLoss();
        } else if (v.getId() == R.id.tv_dialog_disconnect) {
            if (adapter != null) {
                adapter.disconnect();
            }
            dismissAllowingStateLoss();
        } else if (v.getId() == R.id.tv_option_show_info) {
            if (adapter != null) {
                adapter.showUserInfo();
            }
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment lifecycle runs this before onCreateView. setSeatOperateAdapter must
        // therefore be called before the sheet is created, or the snapshot is false.
        currentMute = adapter != null && adapter.isMute();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.seat_operate_dialog, container, false);
        initView(view);
        return view;
    }


    private void initView(View view) {
        TextView muteTextView = (TextView) view.findViewById(R.id.tv_option_mute);
        muteTextView.setOnClickListener(this);
        if (currentMute) {
            muteTextView.setText(getString(R.string.cancel_mute));
        } else {
            muteTextView.setText(getString(R.string.mute));
        }

        TextView option1TextView = (TextView) view.findViewById(R.id.tv_option_title);
        if (adapter != null) {
            // The title resource is a format string that takes the user name as its argument.
            option1TextView.setText(getResources().getString(R.string.operate_seat_title,adapter.getUserName()));
        }

        View disconnectTextView = view.findViewById(R.id.tv_dialog_disconnect);
        disconnectTextView.setOnClickListener(this);

        View showUserInfoTextView = view.findViewById(R.id.tv_option_show_info);
        showUserInfoTextView.setOnClickListener(this);
    }

    public void setSeatOperateAdapter(SeatDialogAdapter seatOperateAdapter) {
        this.adapter = seatOperateAdapter;
    }
}
