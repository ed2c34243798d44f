package com.tencent.ilivesdk.webcomponent;

import android.app.Activity;

import java.util.Map;

/**
 * What the host does for a web page: its share page (ui.openShareDialog).
 */
public interface JSAdapter {
    void openSharePage(Map<String, String> data, Activity activity);
}
