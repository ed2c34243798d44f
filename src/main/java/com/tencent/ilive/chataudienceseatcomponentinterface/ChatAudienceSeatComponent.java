/*
 * Declares the contract of a chat room seat panel: callers push the seat list, per-user volume,
 * visibility and mixed-stream size into it, and read back a user's video container. A plugged-in
 * SeatOperateAdapter supplies login, anchor and seat state and receives the seat actions.
 */
package com.tencent.ilive.chataudienceseatcomponentinterface;

import android.view.ViewGroup;

import com.tencent.ilive.uicomponent.UIOuter;

import java.util.List;

public interface ChatAudienceSeatComponent extends UIOuter {
    void setSeatLayoutVisible(boolean visible);

    void updateAudienceSeatList(List<ChatRoomAudienceSeatInfo> seatList);

    void updateSeatVolumeInfo(String userId, long volume);

    ViewGroup getUserSeatVideoLayout(String userId);

    void resizeMixStreamLayout(int width, int height);

    void setSeatOperateAdapter(SeatOperateAdapter adapter);

    interface SeatOperateAdapter {
        long getUid();

        boolean isAnchor();

        boolean checkHasLogin();

        boolean isCurrentInSeat();

        boolean isSeatApplying();

        void onApplySeat(int seatId);

        void onClickSelfSeat();

        void operateMute(long uid, String userId, boolean mute);

        void disconnect(long uid, String userId);

        void inviteUser();

        void onShowUserInfo(long uid);
    }
}
