package com.tencent.ilivesdk.floatheartservice_interface;

import android.util.SparseIntArray;
import com.tencent.falco.base.libapi.ServiceBaseInterface;

public interface FloatHeartServiceInterface extends ServiceBaseInterface {
    void addOnReceiveFloatHeartListener(OnReceiveFloatHeartListener listener);
    void fetchFloatHeartInfo(FetchFloatHeartInfoCallback fetchFloatHeartInfoCallback);
    String getFloatHeartURLByType(int type);
    void init(FloatHeartServiceAdapter serviceAdapter);
    void removeOnReceiveFloatHeartListener(OnReceiveFloatHeartListener listener);
    void sendFloatHeart(SparseIntArray clickedHeartList, FloatHeartSenderListener floatHeartSenderListener);
}
