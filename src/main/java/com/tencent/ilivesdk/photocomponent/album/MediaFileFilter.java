package com.tencent.ilivesdk.photocomponent.album;

public class MediaFileFilter {
    public static Object filterOfOrdinal(int arg0) { return null; }  // AlbumListActivity.java:165
}
