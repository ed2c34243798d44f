package com.tencent.ilivesdk.photocomponent.album;

public interface AlbumListAdapter {
}
