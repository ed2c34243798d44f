// Stand-in for the TPNS (XG) push SDK's receiver (com.tencent.android.tpush.XGPushBaseReceiver): a broadcast of
// one of the ACTION_* actions is handed to the matching callback (a pass-through message, a notification shown,
// clicked or cleared, a registration result), its fields read from the intent's extras.
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {
    public static final int SUCCESS = 0;
    public static final String ACTION_PUSH_MESSAGE = "com.tencent.android.xg.vip.action.PUSH_MESSAGE";
    public static final String ACTION_SHOW_RESULT = "com.tencent.android.xg.vip.action.SHOW_RESULT";
    public static final String ACTION_CLICK_RESULT = "com.tencent.android.xg.vip.action.FEEDBACK";
    public static final String ACTION_REGISTER_RESULT = "com.tencent.android.xg.vip.action.REGISTER_RESULT";

    /**
     * Only these four actions reach a callback in this stub, so the unregister, tag, account,
     * attribute and tag-query callbacks below are never called from here, unlike the TPNS SDK,
     * whose receiver also delivers those results.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (ACTION_PUSH_MESSAGE.equals(action)) {
            onTextMessage(context, XGPushTextMessage.from(intent));
        } else if (ACTION_SHOW_RESULT.equals(action)) {
            onNotificationShowedResult(context, XGPushShowedResult.fromIntent(intent));
        } else if (ACTION_CLICK_RESULT.equals(action)) {
            onNotificationClickedResult(context, XGPushClickedResult.fromIntent(intent));
        } else if (ACTION_REGISTER_RESULT.equals(action)) {
            onRegisterResult(context, intent.getIntExtra("error_code", SUCCESS),
                    new XGPushRegisterResult(intent.getStringExtra("token")));
        }
    }

    public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult message);

    public abstract void onUnregisterResult(Context context, int errorCode);

    public abstract void onSetTagResult(Context context, int errorCode, String tagName);

    public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

    public abstract void onSetAccountResult(Context context, int errorCode, String account);

    public abstract void onDeleteAccountResult(Context context, int errorCode, String account);

    public abstract void onSetAttributeResult(Context context, int errorCode, String attributeName);

    public abstract void onDeleteAttributeResult(Context context, int errorCode, String attributeName);

    public abstract void onQueryTagsResult(Context context, int errorCode, String data, String operateName);

    public abstract void onTextMessage(Context context, XGPushTextMessage message);

    public abstract void onNotificationClickedResult(Context context, XGPushClickedResult message);

    public abstract void onNotificationShowedResult(Context context, XGPushShowedResult result);
}
