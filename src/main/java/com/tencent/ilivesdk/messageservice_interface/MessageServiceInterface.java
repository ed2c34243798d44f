package com.tencent.ilivesdk.messageservice_interface;

import com.tencent.falco.base.libapi.ServiceBaseInterface;
import com.tencent.ilivesdk.messageservice_interface.model.MessageData;
import com.tencent.livesdk.servicefactory.BaseServiceAdapter;

public interface MessageServiceInterface extends ServiceBaseInterface {
    void addIllegalMessageListener(IllegalMessageListener illegalMessageListener);
    void addReceiveMessageListener(ReceiveMessageListener receiveMessageListener);
    void delIllegalMessageListener(IllegalMessageListener illegalMessageListener);
    void delReceiveMessageListener(ReceiveMessageListener receiveMessageListener);
    void fetchRecentMessage(long roomId);
    void init(MessageServiceAdapter serviceAdapter);
    void sendMessage(MessageData messageData, OnSendMessageCallback callback);
    void sendMessage(MessageData messageData, OnSendMessageCallback callback, int msgSendType);
    void setAdapter(BaseServiceAdapter serviceAdapter);
    void setNotifyIntervalTime(long intervalTime);
}
