package com.tencent.ilivesdk.giftservice_interface;

import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.ilivesdk.giftservice_interface.model.GiftInfo;
import com.tencent.ilivesdk.giftservice_interface.model.GiftMessage;
import com.tencent.ilivesdk.giftservice_interface.model.TabInfo;

import java.util.List;
import java.util.Map;

/** The room's gift service: the gift list and backpack, sending a gift, and the gift pushes of the room. */
public interface GiftServiceInterface extends ServiceBaseInterface {

    void queryAllGiftsInfo(long roomId, int roomType, int giftSortingMethod, OnQueryAllGiftsInfoCallback callback);

    void queryBackpackDetailGiftsInfo(int pageNo, int pageSize, OnQueryBackpackDetailGiftsInfoCallback callback);

    void queryBackpackSingleGiftInfo(int giftId, OnQueryBackpackSingleGiftInfoCallback callback);

    void presentGift(GiftMessage message, OnPresentGiftCallback callback);

    void addReceiveGiftMessageListener(ReceiveGiftMessageListener listener);

    void delReceiveGiftMessageListener(ReceiveGiftMessageListener listener);

    interface OnQueryAllGiftsInfoCallback {
        /** Gifts by tab id, and the tabs in their order. */
        void onGetAllGiftsInfo(Map<Integer, List<GiftInfo>> giftMap, List<TabInfo> tabs);

        void onFail(int errCode, String errMsg);
    }

    interface OnQueryBackpackDetailGiftsInfoCallback {
        void onGetGiftsInfo(List<GiftInfo> gifts, int totalCount, boolean hasMore);

        void onFail(int errCode, String errMsg);
    }

    interface OnQueryBackpackSingleGiftInfoCallback {
        void onGetGiftInfo(GiftInfo info);

        void onFail(int errCode, String errMsg);
    }

    interface OnPresentGiftCallback {
        void onPresentGift(GiftMessage message);

        /** The server refused the gift: balance and error are in the message. */
        void onPresentGiftFail(GiftMessage message);

        /** The request failed before the server looked at the gift. */
        void onFail(int errCode, String errMsg);
    }

    class SimpleOnPresentGiftCallback implements OnPresentGiftCallback {
        @Override
        public void onPresentGift(GiftMessage message) {
        }

        @Override
        public void onPresentGiftFail(GiftMessage message) {
        }

        @Override
        public void onFail(int errCode, String errMsg) {
        }
    }

    interface ReceiveGiftMessageListener {
        void onGiftMessageReceive(GiftMessage giftMessage);
    }
}
