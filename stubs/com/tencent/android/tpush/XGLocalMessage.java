// Stand-in for the TPNS (XG) push SDK's local notification (com.tencent.android.tpush).
package com.tencent.android.tpush;

import org.json.JSONObject;

import java.util.HashMap;

public class XGLocalMessage {
    private int type = 1;
    private String title = "";
    private String content = "";
    private String date = "";
    private String hour = "";
    private String min = "";
    private int actionType = 1;
    private String customContent = "";
    private int notificationId;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getContent() { return content; }
    public void setContent(String content) { this.content = content; }
    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }
    public String getHour() { return hour; }
    public void setHour(String hour) { this.hour = hour; }
    public String getMin() { return min; }
    public void setMin(String min) { this.min = min; }
    public void setAction_type(int actionType) { this.actionType = actionType; }
    public int getNotificationId() { return notificationId; }
    void setNotificationId(int notificationId) { this.notificationId = notificationId; }

    /** The custom content is kept as JSON text. */
    public void setCustomContent(HashMap<String, ?> custom) {
        customContent = new JSONObject(custom).toString();
    }

    public String getCustom_content() { return customContent; }
}
