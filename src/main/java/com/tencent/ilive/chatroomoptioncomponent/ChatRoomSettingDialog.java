/*
 * Bottom sheet with one switch that shows and changes whether entering the chat room requires
 * verification, reading and writing that flag through ChatRoomSettingAdapter.
 */
package com.tencent.ilive.chatroomoptioncomponent;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.tencent.falco.utils.UIUtil;
import com.tencent.widget.dialog.BaseBottomDialog;

public class ChatRoomSettingDialog extends BaseBottomDialog {
    private View containerView;
    private SwitchCompat switchNeedVerify;
    private ChatRoomSettingAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        containerView = inflater.inflate(R.layout.dialog_chat_room_setting, container, false);
        switchNeedVerify = containerView.findViewById(R.id.switch_need_verify);
        // The initial state comes from the adapter only if it was set before the view was built;
        // otherwise the switch keeps its layout default.
        if (adapter != null) {
            switchNeedVerify.setChecked(adapter.enterChatNeedVerify());
        }
        // Attached after setChecked so that loading the initial value does not echo back to the
        // adapter as a user change.
        switchNeedVerify.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (adapter != null) {
                    // Each toggle is written straight through; the dialog keeps no copy of the
                    // flag.
                    adapter.setEnterChatNeedVerify(isChecked);
                }
            }
        });
        return containerView;
    }

    @Override
    public int getDialogHeight() {
        // Fixed height of 300 dp converted to pixels.
        return UIUtil.dp2px(getContext(), 300);
    }

    public void setChatRoomSettingAdapter(ChatRoomSettingAdapter adapter) {
        this.adapter = adapter;
    }

    public interface ChatRoomSettingAdapter {
        boolean enterChatNeedVerify();

        void setEnterChatNeedVerify(boolean needVerify);
    }
}
