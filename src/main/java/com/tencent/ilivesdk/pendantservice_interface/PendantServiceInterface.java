/*
 * Listeners register by view id for pushed pendants and pushed web data, or without an id for the
 * fetch result. startFetchPendantInfo answers the fetch listeners, either through onRecv with the
 * list of pendants or through onError.
 */
package com.tencent.ilivesdk.pendantservice_interface;

import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.ilivesdk.pendantservice_interface.model.PendantServiceBean;
import com.tencent.ilivesdk.pendantservice_interface.model.PushWebPendantDataBean;

import java.util.ArrayList;

/**
 * The room's pendants: the cards fetched when the room is entered, and the ones pushed later, each by the view
 * (slot) id it goes to.
 */
public interface PendantServiceInterface extends ServiceBaseInterface {

    void init(PendantServiceAdapter adapter);

    void addPendantPushListener(long viewId, PendantPushListener listener);

    /**
     * Takes no view id, so the listener is removed from whichever slots hold it.
     */
    void removePendantPushListener(PendantPushListener listener);

    void addPendantWebPushListener(long viewId, PendantWebDataCallBack listener);

    void addFetchPendantInfoListener(PendantInfoCallBack callBack);

    void removeFetchPendantInfoListener(PendantInfoCallBack callBack);

    void startFetchPendantInfo();

    interface PendantPushListener {
        void onPendantPush(long pendantId, PendantServiceBean pendantServiceBean);
    }

    interface PendantWebDataCallBack {
        void onRecv(long pendantId, PushWebPendantDataBean webPendantDataBean);
    }

    interface PendantInfoCallBack {
        /**
         * isTimeout separates a timed-out fetch from other failures, which carry a code and a
         * message.
         */
        void onError(boolean isTimeout, int code, String msg);

        void onRecv(ArrayList<PendantServiceBean> pendantServiceBeanArrayList);
    }
}
