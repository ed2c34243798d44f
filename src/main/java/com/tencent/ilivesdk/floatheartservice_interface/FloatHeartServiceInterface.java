package com.tencent.ilivesdk.floatheartservice_interface;

import android.util.SparseIntArray;

import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.ilivesdk.floatheartservice_interface.model.FloatHeartMessage;

import java.util.ArrayList;

/**
 * The room's float hearts (free likes): the hearts others send arrive as pushes, the user's clicks are sent.
 */
public interface FloatHeartServiceInterface extends ServiceBaseInterface {
    void addOnReceiveFloatHeartListener(OnReceiveFloatHeartListener listener);

    void fetchFloatHeartInfo(FetchFloatHeartInfoCallback fetchFloatHeartInfoCallback);

    String getFloatHeartURLByType(int type);

    void init(FloatHeartServiceAdapter serviceAdapter);

    void removeOnReceiveFloatHeartListener(OnReceiveFloatHeartListener listener);

    /** Sends the clicked hearts, count per heart type. */
    void sendFloatHeart(SparseIntArray clickedHeartList, FloatHeartSenderListener floatHeartSenderListener);

    interface OnReceiveFloatHeartListener {
        void onFloatHeartReceive(ArrayList<FloatHeartMessage> floatHeartMessages);

        void onGetRoomLikeTotalCount(long count);

        void onReceiveRoomLikePush(String userNick, int count);
    }

    interface FetchFloatHeartInfoCallback {
        /** The heart types that have an image; null when the config can't be read. */
        void onFloatHeartInfoFetched(ArrayList<Integer> heartTypes);
    }

    interface FloatHeartSenderListener {
        void onError(boolean isTimeout, int errCode, String errMsg);
    }
}
