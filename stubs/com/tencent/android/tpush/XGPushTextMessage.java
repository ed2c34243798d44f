// Stand-in for the TPNS (XG) push SDK's pass-through message (com.tencent.android.tpush): read from the intent
// that delivers it (extras "title", "content", "custom_content", "push_channel").
package com.tencent.android.tpush;

import android.content.Intent;

public class XGPushTextMessage {
    String title;
    String content;
    String customContent;
    int pushChannel;

    static XGPushTextMessage from(Intent intent) {
        XGPushTextMessage message = new XGPushTextMessage();
        message.title = intent.getStringExtra("title");
        message.content = intent.getStringExtra("content");
        message.customContent = intent.getStringExtra("custom_content");
        message.pushChannel = intent.getIntExtra("push_channel", 0);
        return message;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCustomContent() {
        return customContent;
    }

    public int getPushChannel() {
        return pushChannel;
    }

    @Override
    public String toString() {
        return "XGPushTextMessage{title=" + title + ", content=" + content + ", customContent=" + customContent + "}";
    }
}
