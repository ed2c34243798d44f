package com.tencent.ilivesdk.messageservice_interface;

import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.ilivesdk.messageservice_interface.model.MessageData;
import com.tencent.livesdk.servicefactory.BaseServiceAdapter;

import java.util.List;

/**
 * The room's public screen: chat, notices, entries and follows come in by push and reach the listeners in batches;
 * a chat line goes out to the backend.
 */
public interface MessageServiceInterface extends ServiceBaseInterface {
    void addIllegalMessageListener(IllegalMessageListener illegalMessageListener);

    void addReceiveMessageListener(ReceiveMessageListener receiveMessageListener);

    void delIllegalMessageListener(IllegalMessageListener illegalMessageListener);

    void delReceiveMessageListener(ReceiveMessageListener receiveMessageListener);

    void fetchRecentMessage(long roomId);

    void init(MessageServiceAdapter serviceAdapter);

    void sendMessage(MessageData messageData, OnSendMessageCallback callback);

    /**
     * msgSendType: 0 to the backend and the local screen, 1 to the backend only, 2 to the local screen only.
     */
    void sendMessage(MessageData messageData, OnSendMessageCallback callback, int msgSendType);

    void setAdapter(BaseServiceAdapter serviceAdapter);

    void setNotifyIntervalTime(long intervalTime);

    interface ReceiveMessageListener {
        void onMessageReceive(List<MessageData> messages);
    }

    /** The backend refused a line for its content. */
    interface IllegalMessageListener {
        void onMessageIllegal(String msg);
    }

    interface OnSendMessageCallback {
        void onSuccess(boolean showOnLocalScreen);

        void onFail(int code, String msg);
    }
}
