package com.tencent.ilivesdk.photocomponent.album;

public class LocalMediaInfo {
    public String mMimeType;  // PhotoListActivity.java:116
    public String path;  // PhotoListActivity.java:143
    public Object selectStatus;  // PhotoListActivity.java:150
}
