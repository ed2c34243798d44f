/*
 * Ban-chat operations for a room supervisor: ban a user with a reason id, lift the ban, ask
 * whether a user is banned, and page through the ban history. Each result arrives through a
 * callback that extends CallbackBase, so it also receives onFail.
 */
package com.tencent.ilivesdk.supervisionservice_interface;

import com.tencent.ilivesdk.supervisionservice_interface.model.AdminReason;
import com.tencent.ilivesdk.supervisionservice_interface.model.PunishedUserInfo;

import java.util.List;

public interface BanChatInterface {
    void banChat(long masterUid, long roomId, long targetUserId, int reasonId, SetBanChatCallback callback);

    void cancelBanChat(long masterUid, long roomId, long targetUserId, SetBanChatCallback callback);

    /**
     * Reasons for the ban-chat menu; SupervisionService requests type 1 reasons when it is
     * created.
     */
    List<AdminReason> getBanChatReasonList();

    void isBanedChat(long masterUid, long roomId, long targetUserId, QueryIsBanedChatCallback callback);

    /**
     * start and numPerPage select the page; the callback returns the total count and an end flag
     * so the caller knows when to stop.
     */
    void queryBanedHistory(long masterUid, long roomId, int start, int numPerPage, QueryBanedHistoryCallback callback);

    /**
     * type selects the menu; SupervisionService uses 1 for ban chat and 2 for kick-out.
     */
    void setAdminReasonList(int type, List<AdminReason> reasonList);

    interface SetBanChatCallback extends CallbackBase {
        void onSuccess(long targetUserId);
    }

    interface QueryIsBanedChatCallback extends CallbackBase {
        void onSuccess(long targetUserId, boolean isBaned);
    }

    interface QueryBanedHistoryCallback extends CallbackBase {
        void onSuccess(List<PunishedUserInfo> banedUserList, int totalCount, boolean isEnd);
    }
}
