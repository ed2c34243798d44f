package com.tencent.ilivesdk.photocomponent.album;

import java.util.List;

import com.tencent.ilivesdk.photocomponent.activity.PhotoListActivity;

public class AlbumUtil {
    public List<LocalMediaInfo> getAlbumMedias(PhotoListActivity arg0, String arg1, String arg2, Object arg3) { return null; }  // PhotoListActivity.java:236
}
