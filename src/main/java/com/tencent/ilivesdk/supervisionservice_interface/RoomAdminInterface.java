/*
 * Room-admin operations: make a user an admin or remove that status, check one user, and list all
 * admins or only those online. Listeners hear when the logged-in user's own admin status changes.
 * Every callback extends CallbackBase, so failures come through onFail.
 */
package com.tencent.ilivesdk.supervisionservice_interface;

import com.tencent.ilivesdk.supervisionservice_interface.model.RoomAdminList;

public interface RoomAdminInterface {
    /**
     * Listeners stay registered until removeAdminStatusListener is called.
     */
    void addAdminStatusListener(OnAdminStatusChangedListener listener);

    void removeAdminStatusListener(OnAdminStatusChangedListener listener);

    void setAdmin(long anchorUid, long roomId, long targetUserUid, SetAdminCallback callback);

    void cancelAdmin(long anchorUid, long roomId, long targetUserUid, SetAdminCallback callback);

    void isAdmin(long anchorUid, long roomId, long adminUid, QueryIsAdminCallback callback);

    /**
     * Both list queries answer with the same callback type; this one asks for every admin, the
     * next one for online admins only.
     */
    void queryAllAdminList(long anchorUid, long roomId, QueryAdminListCallback callback);

    void queryOnlineAdminList(long anchorUid, long roomId, QueryAdminListCallback callback);

    /**
     * The logged-in user became or stopped being an admin of the room.
     */
    interface OnAdminStatusChangedListener {
        void onChanged(boolean isAdmin, String msg);
    }

    interface SetAdminCallback extends CallbackBase {
        /**
         * Along with the uid, success reports maxAllowAdmin, the admin limit that the backend
         * returns.
         */
        void onSuccess(long adminUid, long maxAllowAdmin);
    }

    /**
     * The answer repeats the uid, so one callback object can serve checks on several users.
     */
    interface QueryIsAdminCallback extends CallbackBase {
        void onSuccess(long uid, boolean isAdmin);
    }

    interface QueryAdminListCallback extends CallbackBase {
        void onSuccess(RoomAdminList adminList);
    }
}
