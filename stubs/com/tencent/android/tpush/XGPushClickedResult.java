// Stand-in for the TPNS (XG) push SDK's notification click/clear result (com.tencent.android.tpush).
package com.tencent.android.tpush;

import android.content.Intent;

public class XGPushClickedResult {
    long msgId;
    long actionType;

    static XGPushClickedResult fromIntent(Intent intent) {
        XGPushClickedResult result = new XGPushClickedResult();
        result.msgId = intent.getLongExtra("msg_id", 0L);
        result.actionType = intent.getLongExtra("action_type", NotificationAction.clicked.getType());
        return result;
    }

    public long getMsgId() {
        return msgId;
    }

    public long getActionType() {
        return actionType;
    }

    @Override
    public String toString() {
        return "XGPushClickedResult{msgId=" + msgId + ", actionType=" + actionType + "}";
    }
}
