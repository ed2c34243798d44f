/*
 * Block operations between the current user and another user: block or unblock one BlockItem, find
 * out which items apply, and page through the users blocked under one item. Every callback extends
 * CallbackBase, so failures and timeouts arrive through onFail.
 */
package com.tencent.ilivesdk.supervisionservice_interface;

import com.tencent.ilivesdk.supervisionservice_interface.model.SpvSimpleUserInfo;

import java.util.List;

public interface BlockInterface {
    void blockUser(long targetUserId, BlockItem blockItem, SetBlockCallback callback);

    void cancelBlockUser(long targetUserId, BlockItem blockItem, SetBlockCallback callback);

    void isBlocked(long targetUserId, QueryIsBlockedUserCallback callback);

    /**
     * History is queried one item at a time; start and count select the page.
     */
    void queryBlockHistory(BlockItem blockItem, int start, int count, QueryBlockHistoryCallback callback);

    /**
     * What a block does, by the block type the backend takes.
     */
    enum BlockItem {
        /**
         * Each constant carries an explicit number rather than relying on its ordinal, so
         * reordering the constants leaves the sent value unchanged.
         */
        ITEM_IGNORED_HIM(1),
        ITEM_HIDDEN_ME(2);

        private final int value;

        BlockItem(int value) {
            this.value = value;
        }

        /**
         * Returns the fixed number of the constant, 1 or 2, which is the block type sent to the
         * backend.
         */
        public int getValue() {
            return value;
        }
    }

    interface SetBlockCallback extends CallbackBase {
        void onSuccess(long targetUserId);
    }

    interface QueryIsBlockedUserCallback extends CallbackBase {
        /** blockItems is null when the user is not blocked in any way. */
        void onSuccess(long targetUserId, List<BlockItem> blockItems);
    }

    interface QueryBlockHistoryCallback extends CallbackBase {
        /**
         * The answer repeats the blockItem that was asked for, so one callback object can tell the
         * two items' histories apart.
         */
        void onSuccess(BlockItem blockItem, List<SpvSimpleUserInfo> userList, boolean isEnd);
    }
}
