package com.tencent.ilivesdk.photocomponent.album;

public class AlbumInfo {
    public long mMediaFileCount;  // AlbumListActivity.java:136
    public String name;  // AlbumListActivity.java:136
    public Object _id;  // AlbumListActivity.java:144
}
