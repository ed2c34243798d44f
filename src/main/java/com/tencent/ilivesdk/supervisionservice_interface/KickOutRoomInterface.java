/*
 * Kick-out operations: remove a user from a room with a reason type, undo it by id, page through
 * past kick-outs, and keep the kick-out reason menu. Registered listeners hear when the current
 * user is kicked out, along with a message. Operation results arrive through callbacks that extend
 * CallbackBase.
 */
package com.tencent.ilivesdk.supervisionservice_interface;

import com.tencent.ilivesdk.supervisionservice_interface.model.AdminReason;
import com.tencent.ilivesdk.supervisionservice_interface.model.PunishedUserInfo;

import java.util.List;

public interface KickOutRoomInterface {
    /**
     * Listeners registered here must be removed with removeKickedOutOfRoomListener when no longer
     * needed.
     */
    void addKickedOutOfRoomListener(OnKickedOutOfRoomListener listener);

    void removeKickedOutOfRoomListener(OnKickedOutOfRoomListener listener);

    void kickOutUser(long anchorUid, long roomId, long kickOutId, int reasonType, KickOutUserCallback callback);

    void cancelKickOutUser(long anchorUid, long roomId, long forbiddenId, KickOutUserCallback callback);

    /**
     * Pages by pageIndex and pageSize, whereas ban history pages by start and numPerPage.
     */
    void queryKickOutHistory(long anchorUid, long roomId, int pageIndex, int pageSize, QueryKickOutHistoryCallback callback);

    List<AdminReason> getKickOutReasonList();

    /**
     * menuType selects the menu; SupervisionService requests type 2 reasons for kick-out.
     */
    void setAdminReasonList(int menuType, List<AdminReason> menuList);

    interface OnKickedOutOfRoomListener {
        void onKickedOut(String msg);
    }

    interface KickOutUserCallback extends CallbackBase {
        void onSuccess(long uid);
    }

    interface QueryKickOutHistoryCallback extends CallbackBase {
        void onSuccess(List<PunishedUserInfo> list, int totalCount, boolean isEnd);
    }
}
