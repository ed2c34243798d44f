package com.tencent.minisdk.chatroomcaseinterface;

import android.content.Context;
import android.view.View;
import org.json.JSONObject;

public interface SeiInfoListener {
    InflateComponentTime getInflateTime();
    void onClick(View v);
    void onCreate(Context context);
    void onEnterRoom(boolean success);
    void onExitRoom(boolean success);
    void onInflateComponent();
    boolean onLongClick(View v);
    void onReceiveSei(String type, JSONObject data);
}
