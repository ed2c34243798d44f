package com.tencent.ilivesdk.photocomponent.album;

public class MimeHelper {
    public static void getMimeType(String arg0) {}  // PhotoListActivity.java:118
}
