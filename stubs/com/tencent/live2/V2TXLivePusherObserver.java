package com.tencent.live2;

import android.os.Bundle;

/**
 * Stand-in for the LiteAV live pusher's observer (a media engine's callback, not rebuilt): the stand-in pusher
 * reports only its push state changes here.
 */
public abstract class V2TXLivePusherObserver {
    /** status: {@link V2TXLivePusher#STATUS_DISCONNECTED} or {@link V2TXLivePusher#STATUS_CONNECTING}. */
    public void onPushStatusUpdate(int status, String msg, Bundle extraInfo) {
    }
}
