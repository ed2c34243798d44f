package com.tencent.ilivesdk.supervisionservice_interface;

public interface RoomAdminInterface {
    void addAdminStatusListener(OnAdminStatusChangedListener listener);
    void cancelAdmin(long anchorUid, long roomId, long targetUserUid, SetAdminCallback callback);
    void isAdmin(long anchorUid, long roomId, long adminUid, QueryIsAdminCallback callback);
    void onFail(boolean isTimeOut, int errCode, String errMsg);
    void onSuccess(long userUid, boolean isAdmin);
    void queryAllAdminList(long anchorUid, long roomId, QueryAdminListCallback callback);
    void queryOnlineAdminList(long anchorUid, long roomId, QueryAdminListCallback callback);
    void removeAdminStatusListener(OnAdminStatusChangedListener listener);
    void setAdmin(long anchorUid, long roomId, long targetUserUid, SetAdminCallback callback);
}
