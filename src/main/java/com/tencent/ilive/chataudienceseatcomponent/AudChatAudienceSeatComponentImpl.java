/*
 * Handles seat taps for a viewer, and does nothing without an adapter, a seat, or a logged-in
 * user. Tapping someone else's occupied seat shows that user's profile. When the viewer already
 * sits in a seat, tapping their own seat calls onClickSelfSeat and other taps only log. Otherwise,
 * tapping an empty seat opens a SeatApplyDialog bound to that seat, which sends the apply request
 * for its seatId and reports whether an application is pending.
 */
package com.tencent.ilive.chataudienceseatcomponent;

import androidx.fragment.app.FragmentActivity;

import com.tencent.falco.base.libapi.log.LiveLogger;
import com.tencent.ilive.chataudienceseatcomponentinterface.ChatRoomAudienceSeatInfo;

public class AudChatAudienceSeatComponentImpl extends BaseSeatComponentImpl {

    private static final String TAG = "AudChatAudienceSeatComponentImpl";


    @Override
    public void onSeatItemClick(final ChatRoomAudienceSeatInfo seatInfo) {
        if (seatOperateAdapter == null || seatInfo == null) {
            return;
        }
        if (!seatOperateAdapter.checkHasLogin()) {
            LiveLogger.d(TAG, "current is guest, please login first");
            return;
        }

        // Example: if the viewer's uid is 42, a seat with uid 7 is handled here, while a seat with
        // uid 42 or an empty seat falls through to the branches below.
        if (seatInfo.uid > 0 && seatInfo.uid != seatOperateAdapter.getUid()) {
            seatOperateAdapter.onShowUserInfo(seatInfo.uid);
        } else if (seatOperateAdapter.isCurrentInSeat()) {
            if (seatInfo.uid == seatOperateAdapter.getUid()) {
                seatOperateAdapter.onClickSelfSeat();
            } else {
                LiveLogger.d(TAG, "current is in seat");
            }
        } else {
            if (seatInfo.uid > 0) {
                // Reaching here with uid above zero means the viewer's own uid is on this seat
                // while isCurrentInSeat is false, so no dialog opens.
                return;
            }
            SeatApplyDialog seatApplyDialog = new SeatApplyDialog();
            seatApplyDialog.setSeatApplyAdapter(new SeatApplyDialog.SeatApplyAdapter() {
                @Override
                public void onSeatApply(long seat) {
                    // Uses the captured seatInfo.seatId instead of the seat argument; the dialog
                    // passes getSeatId(), which returns that same value.
                    seatOperateAdapter.onApplySeat(seatInfo.seatId);
                }

                @Override
                public boolean isCurrentApplying() {
                    return seatOperateAdapter.isSeatApplying();
                }

                @Override
                public int getSeatId() {
                    return seatInfo.seatId;
                }
            });
            seatApplyDialog.show(((FragmentActivity) mContext).getSupportFragmentManager(), "seatApplyDialog");
        }
    }
}
