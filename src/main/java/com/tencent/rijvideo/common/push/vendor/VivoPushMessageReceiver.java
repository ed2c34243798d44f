/*
 * Receives callbacks from the vivo push SDK. When a non-empty registration id arrives, it is
 * posted on the app-wide event bus as a PushManager.PushToken tagged "VIVO", for subscribers to
 * pick up. Notification clicks are only logged.
 */
package com.tencent.rijvideo.common.push.vendor;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.rijvideo.common.event.EventBus;
import com.tencent.rijvideo.common.log.Logger;
import com.tencent.rijvideo.common.push.PushManager;
import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

public class VivoPushMessageReceiver extends OpenClientPushMessageReceiver {

    private static final String TAG = "VivoPushMessageReceiver";

    @Override public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
        Logger.i(TAG, "onNotificationMessageClicked");
    }

    @Override public void onReceiveRegId(Context context, String regId) {
        Logger.i(TAG, "onReceiveRegId: regId=" + regId);
        // A null or empty registration id is dropped, so no token event is posted for it.
        if (!TextUtils.isEmpty(regId)) {
            EventBus.Companion.getInstance().post(new PushManager.PushToken("VIVO", regId));
        }
    }
}
