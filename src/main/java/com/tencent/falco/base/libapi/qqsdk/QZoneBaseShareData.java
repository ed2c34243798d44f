/*
 * Holds a QZone share and turns it into the Bundle the share call takes.
 */
package com.tencent.falco.base.libapi.qqsdk;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * A web page shared to QZone: title, summary, link, images.
 */
public class QZoneBaseShareData {
    public String title;
    public String summary;
    public String targetUrl;
    /**
     * Starts as an empty list, so a share with no images still puts a non-null list under
     * imageUrl.
     */
    public ArrayList<String> imageUrls = new ArrayList<>();

    public Bundle getBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 1);
        bundle.putString("title", title);
        bundle.putString("summary", summary);
        bundle.putString("targetUrl", targetUrl);
        // Unlike QQBaseShareData, imageUrl holds a string list here, not one string.
        bundle.putStringArrayList("imageUrl", imageUrls);
        return bundle;
    }
}
