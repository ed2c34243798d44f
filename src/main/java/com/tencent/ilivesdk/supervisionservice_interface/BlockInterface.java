package com.tencent.ilivesdk.supervisionservice_interface;

public interface BlockInterface {
    void blockUser(long targetUserId, BlockItem blockItem, SetBlockCallback callback);
    void cancelBlockUser(long targetUserId, BlockItem blockItem, SetBlockCallback callback);
    void isBlocked(long targetUserId, QueryIsBlockedUserCallback callback);
    void queryBlockHistory(BlockItem blockItem, int start, int count, QueryBlockHistoryCallback callback);
}
