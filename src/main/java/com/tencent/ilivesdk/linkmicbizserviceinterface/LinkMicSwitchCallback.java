package com.tencent.ilivesdk.linkmicbizserviceinterface;

import android.content.Context;
import androidx.lifecycle.LifecycleOwner;

public interface LinkMicSwitchCallback {
    void onActivityResume(LifecycleOwner source);
    void onCloseLinkMicError(int i, String s);
    void onCloseLinkMicSuccess();
    void onCreate(Context context);
    void onEnterRoom(boolean reEnter);
    void onOpenLinkMicError(int i, String s);
    void onOpenLinkMicSuccess();
    void onStateChange(boolean isFirstRequest, LinkMicChangePushInfo result);
    void onclick(OperateType type);
}
