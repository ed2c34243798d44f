package com.tencent.ilivesdk.photocomponent.album;

import java.util.List;

public interface AlbumListAdapter {
    AlbumInfo getItem(int arg0);  // AlbumListActivity.java:133
    void setData(List<AlbumInfo> arg0);  // AlbumListActivity.java:173
    void notifyDataSetChanged();  // AlbumListActivity.java:175
}
