// Stand-in for the TPNS (XG) push SDK's "notification shown" result (com.tencent.android.tpush), read from the
// intent that delivers it.
package com.tencent.android.tpush;

import android.content.Intent;

public class XGPushShowedResult extends XGPushTextMessage {
    long msgId;
    int notifactionId;
    String templateId;
    String traceId;
    String activity;
    int notificationActionType;

    static XGPushShowedResult fromIntent(Intent intent) {
        XGPushTextMessage text = XGPushTextMessage.from(intent);
        XGPushShowedResult result = new XGPushShowedResult();
        result.title = text.title;
        result.content = text.content;
        result.customContent = text.customContent;
        result.pushChannel = text.pushChannel;
        result.msgId = intent.getLongExtra("msg_id", 0L);
        result.notifactionId = intent.getIntExtra("notification_id", 0);
        result.templateId = intent.getStringExtra("template_id");
        result.traceId = intent.getStringExtra("trace_id");
        result.activity = intent.getStringExtra("activity");
        result.notificationActionType = intent.getIntExtra("action_type", 0);
        return result;
    }

    public long getMsgId() {
        return msgId;
    }

    public int getNotifactionId() {
        return notifactionId;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getTraceId() {
        return traceId;
    }

    public String getActivity() {
        return activity;
    }

    public int getNotificationActionType() {
        return notificationActionType;
    }
}
