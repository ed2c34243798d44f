/*
 * Handles seat taps on the host side. Tapping an occupied seat (uid above zero) opens a bottom
 * sheet of actions for that guest, and tapping an empty seat asks the component's
 * SeatOperateAdapter to invite someone. The sheet gets an adapter built around the tapped seat's
 * info. Its mute, disconnect and profile actions forward that seat's uid and nickname to
 * seatOperateAdapter, which is read at click time and skipped when null. Only one action sheet is
 * kept at a time, because opening a new one first dismisses the old one.
 */
package com.tencent.ilive.chataudienceseatcomponent;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.tencent.ilive.chataudienceseatcomponentinterface.ChatAudienceSeatComponent;
import com.tencent.ilive.chataudienceseatcomponentinterface.ChatRoomAudienceSeatInfo;

public class AnchorChatAudienceSeatComponentImpl extends BaseSeatComponentImpl {

    /**
     * The action sheet now on screen, or null. It is held so that the next tap can close it before
     * another one opens.
     */
    private AnchorSeatOperateDialog seatOperateDialog;


    private void dismissSeatOperateDialog() {
        DialogFragment seatOperateDialog = this.seatOperateDialog;
        if (seatOperateDialog != null) {
            seatOperateDialog.dismissAllowingStateLoss();
            // Cleared so that a second call does nothing.
            this.seatOperateDialog = null;
        }
    }
    private void showSeatOperateDialog(ChatRoomAudienceSeatInfo seatInfo) {
        dismissSeatOperateDialog();
        seatOperateDialog = new AnchorSeatOperateDialog();
        seatOperateDialog.setSeatOperateAdapter(new AnchorSeatOperateDialog.SeatDialogAdapter() {
            @Override
            public void operateMute(boolean mute) {
                ChatAudienceSeatComponent.SeatOperateAdapter seatOperateAdapter = AnchorChatAudienceSeatComponentImpl.this.seatOperateAdapter;
                if (seatOperateAdapter != null) {
                    seatOperateAdapter.operateMute(seatInfo.uid, seatInfo.nickName, mute);
                }
            }

            @Override
            public void disconnect() {
                ChatAudienceSeatComponent.SeatOperateAdapter seatOperateAdapter = AnchorChatAudienceSeatComponentImpl.this.seatOperateAdapter;
                if (seatOperateAdapter != null) {
                    seatOperateAdapter.disconnect(seatInfo.uid, seatInfo.nickName);
                }
            }

            @Override
            public String getUserName() {
                return seatInfo.nickName;
            }

            @Override
            public boolean isMute() {
                // Any nonzero voiceState counts as muted, so the sheet offers unmute and its mute
                // click sends mute=false.
                return seatInfo.voiceState != 0;
            }

            @Override
            public void showUserInfo() {
                ChatAudienceSeatComponent.SeatOperateAdapter seatOperateAdapter = AnchorChatAudienceSeatComponentImpl.this.seatOperateAdapter;
                if (seatOperateAdapter != null) {
                    seatOperateAdapter.onShowUserInfo(seatInfo.uid);
                }
            }
        });
        // Assumes mContext, taken from the root view in onCreate, is a FragmentActivity; the cast
        // throws otherwise.
        seatOperateDialog.show(((FragmentActivity) mContext).getSupportFragmentManager(), "seatOperateDialog");
    }

    @Override
    public void onSeatItemClick(final ChatRoomAudienceSeatInfo seatInfo) {
        if (seatInfo == null) {
            return;
        }
        // A uid of zero or below is treated as an empty seat, the same test updateAudienceSeatList
        // uses.
        if (seatInfo.uid > 0) {
            showSeatOperateDialog(seatInfo);
        } else {
            if (seatOperateAdapter != null) {
                seatOperateAdapter.inviteUser();
            }
        }
    }
}
