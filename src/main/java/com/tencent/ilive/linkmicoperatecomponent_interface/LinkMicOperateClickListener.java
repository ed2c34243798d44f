package com.tencent.ilive.linkmicoperatecomponent_interface;

import android.content.Context;

/** Written from its implementations (LinkMicOperateModule). */
public interface LinkMicOperateClickListener {
    void onCreate(Context context);
    void onEnterRoom(boolean reEnter);
    void onStateChange(boolean isFirstRequest, LinkMicChangePushInfo result);
    void onclick(OperateType type);
    void onCloseLinkMicSuccess();
    void onCloseLinkMicError(int i, String s);
    void onOpenLinkMicSuccess();
    void onOpenLinkMicError(int i, String s);
}
