package com.tencent.falco.base.libapi.qqsdk;

import android.os.Bundle;

/**
 * A web page shared to a QQ chat: title, summary, link, image.
 */
public class QQBaseShareData {
    public String title;
    public String summary;
    public String targetUrl;
    public String imageUrl;
    public String appName;

    /**
     * The share parameters as QQ Connect takes them.
     */
    public Bundle getBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("title", title);
        bundle.putString("summary", summary);
        bundle.putString("targetUrl", targetUrl);
        bundle.putString("imageUrl", imageUrl);
        bundle.putString("appName", appName);
        return bundle;
    }
}
