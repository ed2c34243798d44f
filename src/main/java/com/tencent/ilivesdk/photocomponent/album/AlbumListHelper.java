package com.tencent.ilivesdk.photocomponent.album;

import java.util.List;

public class AlbumListHelper {
    public List<AlbumInfo> queryAlbumList(int arg0) { return null; }  // AlbumListActivity.java:167
}
